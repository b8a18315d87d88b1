package com.Velmero.wallpaperimage.background.wallpaper;

/**
 * Parses one comma-separated line with at least eight fields. Fewer fields, or a failed check,
 * leave every number at 0 and every string empty.
 */
public class collects {
	
	String category, suffix;
	long firstNumber;
	long secondNumber;
	long thirdNumber;
	long fourthNumber;
	long divisor;
	long limit;
	
	public collects(String item){
		String[] collector = item.split(",");
		if(collector.length>7){
			// The non-short-circuit & runs every check. Fields 3 and 4 are only checked for
			// non-emptiness and field 5 not at all, so a non-numeric value there throws
			// NumberFormatException from the constructor. Spaces are stripped inside fields too,
			// so "1 0" becomes 10.
			if(isNumeric(collector[0].replace(" ","")) & isNumeric(collector[1].replace(" ","")) & isNumeric(collector[2].replace(" ","")) & !collector[3].replace(" ","").equals("") & !collector[4].replace(" ","").equals("") ){
				firstNumber = Long.parseLong(collector[0].replace(" ", ""));
				
				secondNumber = Long.parseLong(collector[1].replace(" ", ""));
				thirdNumber = Long.parseLong(collector[2].replace(" ", ""));
	
				fourthNumber = Long.parseLong(collector[3].replace(" ", ""));
				divisor = Long.parseLong(collector[4].replace(" ", ""));
				// On this path the divisor is at least 1; on the fallback paths it stays 0.
				if(divisor<1) divisor = 1;
		
				limit = Long.parseLong(collector[5].replace(" ", ""));
				category = collector[6].replace(" ", "").toLowerCase();
				suffix = collector[7].replace(" ", "");
			}
			else{
		
				firstNumber = 0;
		
				secondNumber = 0;
				thirdNumber = 0;
		
				fourthNumber = 0;
				divisor = 0;
				
				
				limit = 0;
				category = "";
				suffix = "";
			}
		}
		else{
		
			firstNumber = 0;
		
			secondNumber = 0;
			thirdNumber = 0;
	
			fourthNumber = 0;
			divisor = 0;
			
			limit = 0;
			category = "";
			suffix = "";
		}
	}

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
