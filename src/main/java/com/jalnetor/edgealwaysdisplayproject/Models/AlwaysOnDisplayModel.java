/*
 * Holds the full configuration of one always-on-display clock style. It records which clock kind
 * is in use, a sub-model for each kind, colour choices, premium flags, and display options such as
 * battery, notification and brightness. Each typed constructor sets the clock kind, stores the
 * matching sub-model and builds an id from a kind letter plus an instance number. Every other
 * field keeps its field default. Apart from the lazily generated id, accessors read and write
 * fields directly, with no validation or copying.
 */
package com.jalnetor.edgealwaysdisplayproject.Models;

import static com.jalnetor.edgealwaysdisplayproject.utils.ClockType.Analog;
import static com.jalnetor.edgealwaysdisplayproject.utils.ClockType.Digital;
import static com.jalnetor.edgealwaysdisplayproject.utils.ClockType.Hybrid;
import static com.jalnetor.edgealwaysdisplayproject.utils.ClockType.Picture;

import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.GestureType;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;

public class AlwaysOnDisplayModel {

    /**
     * These initial values apply to the no-arg constructor and to every field that a typed
     * constructor leaves untouched.
     */
    private GestureType gestureMode = GestureType.Fling;
    private boolean isServiceEnabled = false;
    private boolean isBatteryShow = true;
    private boolean isPhoneOnCharge = false;
    private boolean belowCharge = false;

    private boolean isGradient = false;
    /**
     * The default gradient is the first entry of EdgeSettingsKt.createGradientColors().
     */
    private int[] gradientColor = (int[]) EdgeSettingsKt.createGradientColors().get(0);
    /**
     * The titles pair by index with intPlainColor: the title at index 0 labels colour 0, and so
     * on. Callers that replace one array should keep the other the same length.
     */
    private String[] colorTitles = {"Hour", "Minute", "Second", "Dial", "Date"};

    private boolean isDefault = true;

    /**
     * All five colours start at 0 until a constructor or setter replaces the array.
     */
    private int[] intPlainColor = {0, 0, 0, 0, 0};
    private boolean isPremium = false;
    private String premiumModelId = "";
    private boolean isGradientSupported = true;
    private boolean ShowDateControlPanel = true;
    private boolean isNotificationShow = false;
    private boolean isBrightnessEnabled = true;

    private boolean Is24hours = false;
    private float brightness = 0.25F;

    /**
     * Decides which of the sub-models below is in use. Each typed constructor switches this value
     * and sets only its own sub-model, leaving the others as fresh defaults.
     */
    private ClockType ClockType = Analog;
    private ItemStyle analogModel = new ItemStyle();
    private TextStyle digitalModel = new TextStyle();
    private OverlayConfig writeTextModel = new OverlayConfig();
    private LayoutState edgeTextModel = new LayoutState();
    private ShapeStyle pictureTextModel = new ShapeStyle();
    private HybridClockModel hybridModel = new HybridClockModel();
    /**
     * An empty id means none has been assigned yet. Typed constructors fill it in, and the no-arg
     * constructor leaves it to getModelId.
     */
    private String modelId = "";

    //region === getter setter ===
    public int[] getGradientColor() {
        return gradientColor;
    }

    public void setGradientColor(int[] gradientColor) {
        this.gradientColor = gradientColor;
    }

    public boolean isBrightnessEnabled() {
        return isBrightnessEnabled;
    }


    public void setHybridModel(HybridClockModel model) {
        hybridModel = model;
    }

    public HybridClockModel getHybridModel() {
        return hybridModel;
    }

    public boolean isGradientSupported() {
        return isGradientSupported;
    }

    public void setGradientSupported(boolean gradientSupported) {
        isGradientSupported = gradientSupported;
    }

    public ItemStyle getAnalogModel() {
        return analogModel;
    }

    public OverlayConfig getWriteTextModel() {
        return writeTextModel;
    }

    public LayoutState getEdgeTextModel() {
        return edgeTextModel;
    }

    public ShapeStyle getPictureTextModel() {
        return pictureTextModel;
    }

    public void setAnalogModel(ItemStyle analogModel) {
        this.analogModel = analogModel;
    }

    public void setWriteTextModel(OverlayConfig writeTextModel) {
        this.writeTextModel = writeTextModel;
    }

    public void setEdgeTextModel(LayoutState edgeTextModel) {
        this.edgeTextModel = edgeTextModel;
    }

    public void setPictureTextModel(ShapeStyle pictureTextModel) {
        this.pictureTextModel = pictureTextModel;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public TextStyle getDigitalModel() {
        return digitalModel;
    }

    public void setDigitalModel(TextStyle digitalModel) {
        this.digitalModel = digitalModel;
    }

    public boolean isServiceEnabled() {
        return isServiceEnabled;
    }

    public void setServiceEnabled(boolean serviceEnabled) {
        isServiceEnabled = serviceEnabled;
    }


    public GestureType getGestureMode() {
        return gestureMode;
    }

    public void setGestureMode(GestureType gestureMode) {
        this.gestureMode = gestureMode;
    }

    public boolean isBatteryShow() {
        return isBatteryShow;
    }

    public void setBatteryShow(boolean batteryShow) {
        isBatteryShow = batteryShow;
    }

    public boolean isPhoneOnCharge() {
        return isPhoneOnCharge;
    }

    public void setPhoneOnCharge(boolean phoneOnCharge) {
        isPhoneOnCharge = phoneOnCharge;
    }

    public boolean isBelowCharge() {
        return belowCharge;
    }

    public void setBelowCharge(boolean belowCharge) {
        this.belowCharge = belowCharge;
    }


    public boolean isGradient() {
        return isGradient;
    }

    public void setGradient(boolean gradient) {
        isGradient = gradient;
    }

    public String[] getColorTitles() {
        return colorTitles;
    }

    public void setColorTitles(String[] colorTitles) {
        this.colorTitles = colorTitles;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int[] getIntPlainColor() {
        return intPlainColor;
    }

    /**
     * The index must be between 0 and the array length minus 1 (0 to 4 for the default array); any
     * other index throws ArrayIndexOutOfBoundsException. The write goes into whatever array is
     * stored, including one passed in by a constructor.
     */
    public void setColorPlainColor(int index, int value) {
        intPlainColor[index] = value;
    }

    public String getModelId() {
        // An empty id is replaced by a millisecond timestamp on the first call, and that value is
        // kept for later calls.
        if (modelId.isEmpty()) modelId = String.valueOf(System.currentTimeMillis());
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getPremiumModelId() {
        return premiumModelId;
    }

    public void setPremiumModelId(String premiumModelId) {
        this.premiumModelId = premiumModelId;
    }

    /**
     * The caller's array is stored as-is; later edits to it show up here.
     */
    public void setIntPlainColor(int[] intPlainColor) {
        this.intPlainColor = intPlainColor;
    }

    public boolean isShowDateControlPanel() {
        return ShowDateControlPanel;
    }

    public ClockType getClockType() {
        return ClockType;
    }

    public void setClockType(ClockType clockType) {
        ClockType = clockType;
    }

    public boolean isNotificationShow() {
        return isNotificationShow;
    }

    public void setNotificationShow(boolean notificationShow) {
        isNotificationShow = notificationShow;
    }


    public float getBrightness() { return brightness; }

    public void setBrightness(float brightness) { this.brightness = brightness; }

    public boolean isIs24hours() {
        return Is24hours;
    }

    public void setIs24hours(boolean is24hours) {
        Is24hours = is24hours;
    }

    //endregion

    //region === Constructors ===
    public AlwaysOnDisplayModel() {

    }

    /**
     * Sets up a write-text style with id "W" plus instances; for example, 2 gives "W2". The colour
     * titles and plain colours stay at their defaults.
     */
    public AlwaysOnDisplayModel(int instances, OverlayConfig model) {
        setClockType(ClockType.WriteText);
        writeTextModel = model;
        this.modelId = "W" + instances;

    }

    /**
     * Sets up an analog style with id "A" plus instances and stores the caller's titles and colour
     * arrays without copying them.
     */
    public AlwaysOnDisplayModel(int instances, ItemStyle model, String[] colorTitles, int[] intPlainColors) {

        setClockType(ClockType.Analog);
        analogModel = model;
        this.modelId = "A" + instances;
        this.colorTitles = colorTitles;
        intPlainColor = intPlainColors;
    }

    /**
     * Same as the analog constructor above, but it also marks the style premium or not and records
     * its premium id.
     */
    public AlwaysOnDisplayModel(int instances, boolean isPremium, String idPremium, ItemStyle model, String[] colorTitles, int[] intPlainColors) {

        setClockType(ClockType.Analog);
        this.isPremium = isPremium;
        premiumModelId = idPremium;
        analogModel = model;
        this.modelId = "A" + instances;
        this.colorTitles = colorTitles;
        intPlainColor = intPlainColors;
    }

    /**
     * Sets up a hybrid style with id "H" plus instances; the colour fields keep their defaults.
     */
    public AlwaysOnDisplayModel(int instances, HybridClockModel model) {
        setClockType(Hybrid);
        hybridModel = model;
        this.modelId = "H" + instances;
    }

    /**
     * Sets up a digital style with id "D" plus instances; for example, 5 gives "D5".
     */
    public AlwaysOnDisplayModel(int instances, TextStyle model, String[] colorTitles, int[] intPlainColors) {

        setClockType(Digital);
        digitalModel = model;
        this.colorTitles = colorTitles;
        intPlainColor = intPlainColors;
        this.modelId = "D" + instances;
    }

    public AlwaysOnDisplayModel(int instances, boolean isPremium, String idPremium, TextStyle model, String[] colorTitles, int[] intPlainColors) {

        setClockType(Digital);
        this.isPremium = isPremium;
        premiumModelId = idPremium;
        digitalModel = model;
        this.colorTitles = colorTitles;
        intPlainColor = intPlainColors;
        this.modelId = "D" + instances;
    }

    /**
     * Same as the premium digital constructor, but it also sets whether gradients are supported
     * and whether the date control panel is shown. These are the only constructor-set values for
     * those two flags.
     */
    public AlwaysOnDisplayModel(int instances, boolean isPremium, String idPremium, TextStyle model, String[] colorTitles, int[] intPlainColors, boolean isGradientSupported, boolean ShowDateControlPanel) {

        setClockType(Digital);
        this.isPremium = isPremium;
        premiumModelId = idPremium;
        digitalModel = model;
        this.colorTitles = colorTitles;
        intPlainColor = intPlainColors;
        this.modelId = "D" + instances;
        this.isGradientSupported = isGradientSupported;
        this.ShowDateControlPanel = ShowDateControlPanel;
    }

    /**
     * Sets up a picture style with id "P" plus instances; the colour fields keep their defaults.
     */
    public AlwaysOnDisplayModel(int instances, ShapeStyle model) {

        setClockType(Picture);
        pictureTextModel = model;
        this.modelId = "P" + instances;
    }

    /**
     * A picture style that also carries the premium flag and premium id.
     */
    public AlwaysOnDisplayModel(int instances, boolean isPremium, String idPremium, ShapeStyle model) {

        setClockType(Picture);
        this.isPremium = isPremium;
        premiumModelId = idPremium;
        pictureTextModel = model;
        this.modelId = "P" + instances;
    }

    //endregion


}
