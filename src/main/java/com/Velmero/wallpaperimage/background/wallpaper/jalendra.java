/*
 * Holds a long value and a connecting object as two public fields, with no behaviour.
 */
package com.Velmero.wallpaperimage.background.wallpaper;

public class jalendra {
    public long moti;
    public connecting honeymoon;
}
