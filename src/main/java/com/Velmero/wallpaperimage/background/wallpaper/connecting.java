package com.Velmero.wallpaperimage.background.wallpaper;

/**
 * Plain field holder; nothing shown sets the fields, so they default to 0 and null.
 */
public class connecting {

	public long chanceCount;
	public long groupId;
	public long chanceFrequency;
	public long uptimeCount;
	public long days;
	public String background;
	public String adList;
	public String slot1First;
	public String slot1Second;
	public String slot2First;
	public String slot2Second;
	public String slot3First;
	public String slot3Second;
	public String slot4First;
	public String slot4Second;
	public String tileFirst;
	public String tileSecond;
}
