/*
 * Parses one comma-separated config entry of at least eight fields into six numbers and two
 * strings. A shorter entry, or one whose first six fields are not all integers, zeroes every
 * number and empties both strings.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

public class collects {
	
	String network, adUnitId;
	long maxShows;
	long maxClicks;
	long countdownMs;
	long frequency;
	long divisor;
	long limit;
	
	public collects(String item){
		String[] collector = item.split(",");
		if(collector.length>7){
			// The non-short-circuit & runs every check. Spaces are stripped inside fields too,
			// so "1 0" becomes 10.
			if(isNumeric(collector[0].replace(" ","")) & isNumeric(collector[1].replace(" ","")) & isNumeric(collector[2].replace(" ","")) & isNumeric(collector[3].replace(" ","")) & isNumeric(collector[4].replace(" ","")) & isNumeric(collector[5].replace(" ","")) ){
				maxShows = Long.parseLong(collector[0].replace(" ", ""));
				
				maxClicks = Long.parseLong(collector[1].replace(" ", ""));
				countdownMs = Long.parseLong(collector[2].replace(" ", ""));
	
				frequency = Long.parseLong(collector[3].replace(" ", ""));
				divisor = Long.parseLong(collector[4].replace(" ", ""));
				// A divisor below 1 is raised to 1 only on this path; both fallback paths leave it
				// at 0.
				if(divisor<1) divisor = 1;
		
				limit = Long.parseLong(collector[5].replace(" ", ""));
				// Example: "3,1,5000,2,0,60, Unity ,game#place" gives divisor 1, network "unity"
				// and adUnitId "game#place". Fields after the eighth are ignored.
				network = collector[6].replace(" ", "").toLowerCase();
				adUnitId = collector[7].replace(" ", "");
			}
			else{
		
				maxShows = 0;
		
				maxClicks = 0;
				countdownMs = 0;
		
				frequency = 0;
				divisor = 0;
				
				
				limit = 0;
				network = "";
				adUnitId = "";
			}
		}
		else{
		
			maxShows = 0;
		
			maxClicks = 0;
			countdownMs = 0;
	
			frequency = 0;
			divisor = 0;
			
			limit = 0;
			network = "";
			adUnitId = "";
		}
	}

    /**
     * True when Long.parseLong accepts the string: an optional sign, then decimal digits within
     * long range. The empty string gives false.
     */
    public boolean isNumeric(String str)  
    {  
      try  
      {  
        Long.parseLong(str);  
      }  
      catch(NumberFormatException nfe)  
      {  
        return false;  
      }  
      return true;  
    }
}
