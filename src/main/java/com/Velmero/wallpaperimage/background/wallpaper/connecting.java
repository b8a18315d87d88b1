package com.Velmero.wallpaperimage.background.wallpaper;

/**
 * Plain field holder of the config: saveDefaultConfig and seedRemoteConfig fill it from the bundled values, Gson
 * from the cached "lookup" and the database node.
 */
public class connecting {

	public long township;
	public long microsoft;
	public long term;
	public long origin;
	public long purnendu;
	public String construct;
	public String want;
	public String avenue11;
	public String avenue12;
	public String avenue21;
	public String avenue22;
	public String avenue31;
	public String avenue32;
	public String avenue41;
	public String avenue42;
	public String trendy;
	public String shelves;
}
