package com.quadarix.pricetag;

/**
 * Holds the tag's volume and brightness and writes each as a JSON fragment keyed as the tag
 * reports it ("volume", "brightness").
 */
class HardwarePerson {
    private int volume;
    private int brightness;

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    /** For example, volume 50 gives "volume":50. */
    public String toVolume() {
        return "\"volume\":" + volume;
    }

    /** For example, brightness 80 gives "brightness":80. */
    public String toBrightness() {
        return "\"brightness\":" + brightness;
    }
}
