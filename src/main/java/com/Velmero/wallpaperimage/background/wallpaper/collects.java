package com.Velmero.wallpaperimage.background.wallpaper;

/**
 * Parses one comma-separated line with at least eight fields. Fewer fields, or a failed check,
 * leave every number at 0 and every string empty.
 */
public class collects {
	
	String yyyy, bolivia;
	long worthy;
	long pool;
	long waveform;
	long bitmap;
	long elaborate;
	long september;
	
	public collects(String item){
		String[] collector = item.split(",");
		if(collector.length>7){
			// The non-short-circuit & runs every check. Spaces are stripped inside fields too,
			// so "1 0" becomes 10.
			if(isNumeric(collector[0].replace(" ","")) & isNumeric(collector[1].replace(" ","")) & isNumeric(collector[2].replace(" ","")) & isNumeric(collector[3].replace(" ","")) & isNumeric(collector[4].replace(" ","")) & isNumeric(collector[5].replace(" ","")) ){
				worthy = Long.parseLong(collector[0].replace(" ", ""));
				
				pool = Long.parseLong(collector[1].replace(" ", ""));
				waveform = Long.parseLong(collector[2].replace(" ", ""));
	
				bitmap = Long.parseLong(collector[3].replace(" ", ""));
				elaborate = Long.parseLong(collector[4].replace(" ", ""));
				// On this path elaborate (the divisor) is at least 1; on the fallback paths it stays 0.
				if(elaborate<1) elaborate = 1;
		
				september = Long.parseLong(collector[5].replace(" ", ""));
				yyyy = collector[6].replace(" ", "").toLowerCase();
				bolivia = collector[7].replace(" ", "");
			}
			else{
		
				worthy = 0;
		
				pool = 0;
				waveform = 0;
		
				bitmap = 0;
				elaborate = 0;
				
				
				september = 0;
				yyyy = "";
				bolivia = "";
			}
		}
		else{
		
			worthy = 0;
		
			pool = 0;
			waveform = 0;
	
			bitmap = 0;
			elaborate = 0;
			
			september = 0;
			yyyy = "";
			bolivia = "";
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
