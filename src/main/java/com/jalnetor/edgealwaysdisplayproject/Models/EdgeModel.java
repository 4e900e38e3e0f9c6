/*
 * Holds one mutable, Serializable display configuration: the wallpaper source (resource id, name,
 * colour, URL, file path), the border and glow look, the gradient animation, the clock type and
 * its colours, and notification and premium flags. Almost every member is a plain getter or
 * setter. The only exceptions are isDrawable, which returns a constant, and getFileIdString, which
 * substitutes a value for null. Many fields are public and also have accessors, so a value can
 * change through either path. The constructors differ only in which of wallpaperImage, the colour
 * list and wallpaperName they override.
 */
package com.jalnetor.edgealwaysdisplayproject.Models;

import android.graphics.Color;

import com.jalnetor.edgealwaysdisplayproject.utils.GradientType;

import java.io.Serializable;

public class EdgeModel  implements Serializable {
 private long FileId;
    /**
     * This resource id stays in place unless a constructor that takes wallpaperImage, or
     * setWallpaperImage, replaces it.
     */
    private int wallpaperImage=2131231039;
    private String wallpaperName="wall";
    private int wallpaperColor=Color.BLACK;


    /**
     * Returns true for every instance and reads no field.
     */
    public boolean isDrawable() {
        return true;
    }

    private String wallpaperImageUrl="";

    /**
     * The initializer builds five opaque colours with Color.parseColor. Constructors and
     * setColorsList that take an array store the caller's reference instead of a copy, so later
     * writes to that array show through this model.
     */
    int[] ColorsList = {Color.parseColor("#37c530"), Color.parseColor("#dd1d1e"), Color.parseColor("#11b8cd"), Color.parseColor("#7a0b8b"), Color.parseColor("#24214a")};


    private int gap=50;

    /**
     * Field initializers run before this body, so ColorsList is built from the defaults first and
     * then replaced by the argument.
     */
    public EdgeModel(int wallpaperImage, int[] colorsList) {
        this.wallpaperImage = wallpaperImage;
        ColorsList = colorsList;
    }

    public GradientType getANIM() {
        return ANIM;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this model's colours.
     */
    public int[] getColorsList() {
        return ColorsList;
    }

    public void setColorsList(int[] colorsList) {
        ColorsList = colorsList;
    }

    private boolean isSettingDeisplat=false;

    public void setSettingDeisplat(boolean settingDeisplat) {
        isSettingDeisplat = settingDeisplat;
    }

    public boolean isSettingDeisplat() {
        return isSettingDeisplat;
    }


    /**
     * Rebuilds the same five colours as the field initializer into a new array, so two instances
     * made this way never share a colour array.
     */
    public EdgeModel() {
        ColorsList=new int[]{Color.parseColor("#37c530"), Color.parseColor("#dd1d1e"), Color.parseColor("#11b8cd"), Color.parseColor("#7a0b8b"), Color.parseColor("#24214a")};
    }


    /**
     * wallpaperImage, wallpaperName and every other field keep their initializer defaults.
     */
    public EdgeModel(int[] colorsList) {
        ColorsList = colorsList;
    }

    /**
     * ColorsList keeps the five-colour array from the field initializer.
     */
    public EdgeModel(int wallpaperImage) {
        this.wallpaperImage = wallpaperImage;
    }

    /**
     * Only these three fields change; everything else keeps its initializer default.
     */
    public EdgeModel(int wallpaperImage, int[] colorsList, String wallpaperName) {
        this.wallpaperImage = wallpaperImage;
        ColorsList = colorsList;
        this.wallpaperName = wallpaperName;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    /**
     * The field is declared after its accessors, which Java allows; it starts false.
     */
    private boolean isPreview=false;

    public int getWallpaperColor() {
        return wallpaperColor;
    }

    public void setWallpaperColor(int wallpaperColor) {
        this.wallpaperColor = wallpaperColor;
    }

    public String getWallpaperImageUrl() {
        return wallpaperImageUrl;
    }

    public void setWallpaperImageUrl(String wallpaperImageUrl) {
        this.wallpaperImageUrl = wallpaperImageUrl;
    }

    public void setFileId(long fileId) {
        FileId = fileId;
    }

    public long getFileId() {
        return FileId;
    }

    private boolean isEdited=false;

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public String getWallpaperName() {
        return wallpaperName;
    }

    public void setWallpaperName(String wallpaperName) {
        this.wallpaperName = wallpaperName;
    }

    public int getWallpaperImage() {
        return wallpaperImage;
    }

    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setWallpaperImage(int wallpaperImage) {
        this.wallpaperImage = wallpaperImage;
    }

    /**
     * These six ints all start at 0 except intlineardetail, which starts at 1.
     */
    private int intdefaultdrawable=0;
    private int intlineardetail=1;
    private int showCategory=0;
    private int showEmojiPosition=0;
    private int tappedCategory=0;
    private int MainBackground=0;


    public void setIntdefaultdrawable(int intdefaultdrawable) {
        this.intdefaultdrawable = intdefaultdrawable;
    }

    public void setIntlineardetail(int intlineardetail) {
        this.intlineardetail = intlineardetail;
    }

    public int getIntdefaultdrawable() {
        return intdefaultdrawable;
    }

    public int getIntlineardetail() {
        return intlineardetail;
    }

    public int getShowCategory() {
        return showCategory;
    }

    public void setShowCategory(int showCategory) {
        this.showCategory = showCategory;
    }

    public int getShowEmojiPosition() {
        return showEmojiPosition;
    }

    public void setShowEmojiPosition(int showEmojiPosition) {
        this.showEmojiPosition = showEmojiPosition;
    }

    public int getTappedCategory() {
        return tappedCategory;
    }

    public void setTappedCategory(int tappedCategory) {
        this.tappedCategory = tappedCategory;
    }


    /**
     * The BORDER_ fields are public and also have getters and setters, so code may bypass the
     * setters. The default text is "GOOD" and the default font is a .ttf asset name.
     */
    public String BORDER_SHAPE="line";
    private boolean DRAWABLE_COLOR=false;
    public String BORDER_TEXT="GOOD";
    public String BORDER_TEXT_FONT="BebasNeue.ttf";
    private String WallpaperFiePath="";
    public int BORDER_D_ID=2131231069;
    public int BORDER_SIZE=20;
    public int BORDER_TOP_RADIUS=0;
    public int BORDER_BOTTOM_RADIUS=0;
    public int GLOW_RADIUS=0;
    /**
     * This is a boxed Boolean, so setBORDER_ANIM_REVERSE(null) is accepted, and a caller that
     * unboxes the getter's result to boolean would then throw NullPointerException.
     */
    public Boolean BORDER_ANIM_REVERSE=false;
    private int Speed=0;
    /**
     * getANIM reads this field, which defaults to GradientType.Radial.
     */
    public GradientType ANIM=GradientType.Radial;


    public boolean isDRAWABLE_COLOR() {
        return DRAWABLE_COLOR;
    }

    public void setDRAWABLE_COLOR(boolean DRAWABLE_COLOR) {
        this.DRAWABLE_COLOR = DRAWABLE_COLOR;
    }


    public String getBORDER_SHAPE() {
        return BORDER_SHAPE;
    }

    public void setBORDER_SHAPE(String BORDER_SHAPE) {
        this.BORDER_SHAPE = BORDER_SHAPE;
    }

    public String getBORDER_TEXT() {
        return BORDER_TEXT;
    }

    public void setBORDER_TEXT(String BORDER_TEXT) {
        this.BORDER_TEXT = BORDER_TEXT;
    }

    public String getBORDER_TEXT_FONT() {
        return BORDER_TEXT_FONT;
    }

    public void setBORDER_TEXT_FONT(String BORDER_TEXT_FONT) {
        this.BORDER_TEXT_FONT = BORDER_TEXT_FONT;
    }

    public int getBORDER_D_ID() {
        return BORDER_D_ID;
    }

    public void setBORDER_D_ID(int BORDER_D_ID) {
        this.BORDER_D_ID = BORDER_D_ID;
    }

    public int getBORDER_SIZE() {
        return BORDER_SIZE;
    }

    public void setBORDER_SIZE(int BORDER_SIZE) {
        this.BORDER_SIZE = BORDER_SIZE;
    }

    public int getBORDER_TOP_RADIUS() {
        return BORDER_TOP_RADIUS;
    }

    public void setBORDER_TOP_RADIUS(int BORDER_TOP_RADIUS) {
        this.BORDER_TOP_RADIUS = BORDER_TOP_RADIUS;
    }

    public int getBORDER_BOTTOM_RADIUS() {
        return BORDER_BOTTOM_RADIUS;
    }

    public void setBORDER_BOTTOM_RADIUS(int BORDER_BOTTOM_RADIUS) {
        this.BORDER_BOTTOM_RADIUS = BORDER_BOTTOM_RADIUS;
    }

    public int getGLOW_RADIUS() {
        return GLOW_RADIUS;
    }

    public void setGLOW_RADIUS(int GLOW_RADIUS) {
        this.GLOW_RADIUS = GLOW_RADIUS;
    }

    public Boolean getBORDER_ANIM_REVERSE() {
        return BORDER_ANIM_REVERSE;
    }

    public void setBORDER_ANIM_REVERSE(Boolean BORDER_ANIM_REVERSE) {
        this.BORDER_ANIM_REVERSE = BORDER_ANIM_REVERSE;
    }

    public int getSpeed() {
        return Speed;
    }

    public void setSpeed(int speed) {
        Speed = speed;
    }

    public void setANIM(GradientType ANIM) {
        this.ANIM = ANIM;
    }

    public int getMainBackground() {
        return MainBackground;
    }

    public void setMainBackground(int mainBackground) {
        MainBackground = mainBackground;
    }

    public String getWallpaperFiePath() {
        return WallpaperFiePath;
    }

    public void setWallpaperFiePath(String wallpaperFiePath) {
        WallpaperFiePath = wallpaperFiePath;
    }

    /**
     * The clock type starts as the string "Analog" and the clock position starts at -1.
     */
    private String ClockTypeMain="Analog";
    private int ClockPosition=-1;

    public String getClockTypeMain() {
        return ClockTypeMain;
    }

    public void setClockTypeMain(String clockTypeMain) {
        ClockTypeMain = clockTypeMain;
    }

    public int getClockPosition() {
        return ClockPosition;
    }

    public void setClockPosition(int clockPosition) {
        ClockPosition = clockPosition;
    }

    private int NotificationTemplate=0;
    private int NotifCustomColor=0;
    private int temprefid=0;


    /**
     * Returns the boxed isPremium, so the null caveat noted for BORDER_ANIM_REVERSE applies here
     * too.
     */
    public Boolean getPremium() {
        return isPremium;
    }

    public void setPremium(Boolean premium) {
        isPremium = premium;
    }

    public int getNotifCustomColor() {
        return NotifCustomColor;
    }

    public void setNotifCustomColor(int notifCustomColor) {
        NotifCustomColor = notifCustomColor;
    }

    public int getNotificationTemplate() {
        return NotificationTemplate;
    }

    public void setNotificationTemplate(int notificationTemplate) {
        NotificationTemplate = notificationTemplate;
    }

    public int getTemprefid() {
        return temprefid;
    }

    public void setTemprefid(int temprefid) {
        this.temprefid = temprefid;
    }


    /**
     * Each colour starts at 0 and each matching _pos field starts at -1. No code here links a
     * colour to its position; every setter writes only its own field.
     */
    private int analog_hour_color=0;
    private int analog_minute_color=0;
    private int analog_second_color=0;
    private int digital_clock_color=0;
    private int analog_hour_color_pos=-1;
    private int analog_minute_color_pos=-1;
    private int analog_second_color_pos=-1;
    private int digital_clock_color_pos=-1;



    public int getAnalog_hour_color() {
        return analog_hour_color;
    }

    public void setAnalog_hour_color(int analog_hour_color) {
        this.analog_hour_color = analog_hour_color;
    }

    public int getAnalog_minute_color() {
        return analog_minute_color;
    }

    public void setAnalog_minute_color(int analog_minute_color) {
        this.analog_minute_color = analog_minute_color;
    }

    public int getAnalog_second_color() {
        return analog_second_color;
    }

    public void setAnalog_second_color(int analog_second_color) {
        this.analog_second_color = analog_second_color;
    }

    public int getDigital_clock_color() {
        return digital_clock_color;
    }

    public void setDigital_clock_color(int digital_clock_color) {
        this.digital_clock_color = digital_clock_color;
    }

    public int getAnalog_hour_color_pos() {
        return analog_hour_color_pos;
    }

    public void setAnalog_hour_color_pos(int analog_hour_color_pos) {
        this.analog_hour_color_pos = analog_hour_color_pos;
    }

    public int getAnalog_minute_color_pos() {
        return analog_minute_color_pos;
    }

    public void setAnalog_minute_color_pos(int analog_minute_color_pos) {
        this.analog_minute_color_pos = analog_minute_color_pos;
    }

    public int getAnalog_second_color_pos() {
        return analog_second_color_pos;
    }

    public void setAnalog_second_color_pos(int analog_second_color_pos) {
        this.analog_second_color_pos = analog_second_color_pos;
    }

    public int getDigital_clock_color_pos() {
        return digital_clock_color_pos;
    }

    public void setDigital_clock_color_pos(int digital_clock_color_pos) {
        this.digital_clock_color_pos = digital_clock_color_pos;
    }


    /**
     * Of the digital settings, only the clock size (25) and position (4) start at non-zero values.
     */
    private int digital_character_color=0;
    private int digital_clock_size=25;
    private int digital_character_size=0;
    private int digital_clock_position=4;

    public int getDigital_character_color() {
        return digital_character_color;
    }

    public void setDigital_character_color(int digital_character_color) {
        this.digital_character_color = digital_character_color;
    }

    public int getDigital_clock_size() {
        return digital_clock_size;
    }

    public void setDigital_clock_size(int digital_clock_size) {
        this.digital_clock_size = digital_clock_size;
    }

    public int getDigital_character_size() {
        return digital_character_size;
    }

    public void setDigital_character_size(int digital_character_size) {
        this.digital_character_size = digital_character_size;
    }

    public int getDigital_clock_position() {
        return digital_clock_position;
    }

    public void setDigital_clock_position(int digital_clock_position) {
        this.digital_clock_position = digital_clock_position;
    }

    /**
     * The field is declared after its accessors; it starts false.
     */
    private Boolean isPremium=false;



    /**
     * Maps a null value, which setFileIdString(null) can store, to "" so callers never receive
     * null. The other String getters return their field as it is.
     */
    public String getFileIdString() {
        return fileIdString==null ? "" : fileIdString;
    }

    public void setFileIdString(String fileIdString) {
        this.fileIdString = fileIdString;
    }

    private String fileIdString="";



}
