// Mends the host, not the app: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class,
// which android-all 15 lacks, so setWallpaper threw NoClassDefFoundError without it.
package android.app.wallpaper;

public class WallpaperDescription {
}
