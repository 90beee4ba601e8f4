/*
 * Processing sketch that paints horizontal bars of random hues below a 50px button bar. Each draw
 * masks the bar, calls interactive to refresh hover flags and button colours, then paints bars,
 * buttons and labels. mousePressed acts on the hover flags from the last frame. Holding the mouse
 * off every button sets saturation and brightness from its position, while holding it over "hues"
 * rerolls all hues.
 */
import processing.core.PApplet;

public class farbbalken2 extends PApplet {
//many
int many=16;
String notmany="5";
//hues farbarray
int[] hues = new int[many];
//saturation and brightness
int sat=50, bri=50;

//recHdefinition
int recH=40;
//colour background
String bg="black";
//Button
int BbutX=514, BbutY=10, BbutW=38, BbutH=28;
int BbutCol= color(0); 
boolean BbutOver=false;

int LbutX=561, LbutY=10, LbutW=68, LbutH=28;
int LbutCol= color(0);
boolean LbutOver=false;

int HbutX=638, HbutY=10, HbutW=72, HbutH=28;
int HbutCol= color(0);
boolean HbutOver=false;

int SbutX=718, SbutY=10, SbutW=72, SbutH=28;
int SbutCol= color(0);
boolean SbutOver=false;


public void setup(){
  // Hue runs 0–360 and saturation and brightness 0–100, so sat and bri read directly as
  // percentages.
  colorMode(HSB, 360, 100, 100);
  textFont(loadFont("pix.vlw"));  
  noStroke();
  size(800, many*50);
  background(0); 
  
  for(int i=0; i<many; i++){
    hues[i]=PApplet.parseInt(random(360));  
  }
}

public void draw(){
  //Mask
  fill(0);
  rect(0, 0, width, 50);
  
  interactive();
  
  //colour array
  for(int i=1; i<many; i++){
    // Row 0 lies under the 50px button bar, so hues[0] is never drawn.
    fill(hues[i], sat, bri);
    rect(0, i*50, width, recH);
    // Each HSB channel is inverted for contrasting label text, e.g. sat 30, bri 80 gives text at
    // 70 and 20.
    fill(360-hues[i], 100-sat, 100-bri);
    // recH/2+6 places the baseline near the bar's vertical middle: 20+6 for 40px bars, 25+6 for
    // 50px.
    text("hue: "+hues[i], 10, i*50+recH/2+6);
  }
  
  //Button-outfill
  stroke(0, 0, 100);
  strokeWeight(2);
  
  fill(BbutCol);
  rect(BbutX, BbutY, BbutW, BbutH);
  
  fill(LbutCol);
  rect(LbutX, LbutY, LbutW, LbutH);  
  
  fill(HbutCol);
  rect(HbutX, HbutY, HbutW, HbutH);

  fill(SbutCol);
  rect(SbutX, SbutY, SbutW, SbutH);
  
  //values
  noStroke();
  fill(360, 0, 100);
  text("saturation: "+sat +'%', 10, 30);
  text("brightness: "+ bri +'%', 260, 30);
  
  //Button-in-text
  text(notmany, BbutX+7, BbutY+20);
  text("line", LbutX+7, LbutY+20);
  text("hues", HbutX+7, HbutY+20);
  text("save", SbutX+7, SbutY+20);
}

public void interactive(){
  //overs
    if(mouseX >= BbutX && mouseX <= BbutX+BbutW &&
        mouseY >= BbutY && mouseY <= BbutY+BbutH){
      BbutCol = color(100);
      BbutOver = true;
    } else {
      BbutCol = color(0);
      BbutOver = false;
    }

    if(mouseX >= LbutX && mouseX <= LbutX+LbutW &&
        mouseY >= LbutY && mouseY <= LbutY+LbutH){
      LbutCol = color(100);
      LbutOver = true;
    } else {
      LbutCol = color(0);
      LbutOver = false;
    }

    if(mouseX >= HbutX && mouseX <= HbutX+HbutW &&
        mouseY >= HbutY && mouseY <= HbutY+HbutH){
      HbutCol = color(100);
      HbutOver = true;
    } else {
      HbutCol = color(0);
      HbutOver = false;
    }
    
    if(mouseX >= SbutX && mouseX <= SbutX+SbutW &&
        mouseY >= SbutY && mouseY <= SbutY+SbutH){
      SbutCol = color(100);
      SbutOver = true;
    } else {
      SbutCol = color(0);
      SbutOver = false;
    }
  //mouse held: new hues, or saturation/brightness from the mouse position
  if (mousePressed == true) {
    // interactive runs every frame, so the hues keep rerolling for as long as the button is held.
    if(HbutOver==true){
      for(int i=0; i<many; i++){
        hues[i]=PApplet.parseInt(random(360));  
      }
    } else if(SbutOver==false && LbutOver == false && BbutOver == false && HbutOver ==false){
      // Integer division: with 16 rows the divisor is 800/100 = 8, so mouseY 400 gives sat 50;
      // width 800 likewise makes mouseX 400 give bri 50.
      sat=mouseY / ((many*50)/100);
      bri=mouseX / (width/100);
    }  
  }
}

public void mousePressed(){
  if(SbutOver == true){
    // The ## is filled with the frame number, so each save gets its own file.
    saveFrame("randomcolour_##.png");
  } else if (LbutOver == true){
    // Clicks cycle black/40px, then white/40px, then white/50px, then back to black/40px.
    if(recH == 40 && bg == "black"){
      bg = "white";
      fill(360);
      // draw never clears the background, so this fill stays visible in the 10px gaps between
      // bars.
      rect(0, 50, width, height);
    } else if (recH == 40 && bg == "white"){
      recH = 50;
    } else {
      recH = 40;
      bg = "black";
      fill(0);
      rect(0, 50, width, height);
    }
  } else if (BbutOver == true){
    // hues keeps length 16, so many must never exceed 16. notmany labels how many bars the next
    // click shows.
    if(many==16){
      many = 6;
      notmany = "15";
      frame.setSize(800, many*50+20);
    } else {
      many=16;
      notmany ="5";
      frame.setSize(800, many*50+20);
    }
  }
}

public static void main(String[] args){
  // Starts the sketch by its class name.
  PApplet.main(new String[]{"farbbalken2"});
}

}
