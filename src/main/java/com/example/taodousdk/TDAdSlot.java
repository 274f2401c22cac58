package com.example.taodousdk;

public class TDAdSlot {

    private int adCount;

    private int imageAcceptedWidth;//view width

    private int imageAcceptedHeight;//view height

    private String adPlcId;

    /**
     * These defaults never reach callers, because Builder.build() always overwrites every field.
     */
    private TDAdSlot() {
        imageAcceptedWidth = 1080;
        imageAcceptedHeight = 1920;
        adCount = 1;
        adPlcId = "";
    }

    private void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    private void setAdPlcId(String adPlcId) {
        this.adPlcId = adPlcId;
    }

    private void setImageAcceptedHeight(int imageAcceptedHeight) {
        this.imageAcceptedHeight = imageAcceptedHeight;
    }

    private void setImageAcceptedWidth(int imageAcceptedWidth) {
        this.imageAcceptedWidth = imageAcceptedWidth;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getImageAcceptedHeight() {
        return imageAcceptedHeight;
    }

    public int getImageAcceptedWidth() {
        return imageAcceptedWidth;
    }

    public String getAdPlcId(){
        return adPlcId;
    }

    /**
     * Fields left unset stay 0 or null and are copied into the slot as is, not replaced by
     * 1080x1920 or "".
     */
    public static class Builder {
        private int adCount;

        private int imageAcceptedWidth;//view width

        private int imageAcceptedHeight;//view height

        private String adPlcId;

        /**
         * Private, so callers outside this class cannot set it; build() then copies 0.
         */
        private Builder adCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder imageAcceptedHeight(int imageAcceptedHeight) {
            this.imageAcceptedHeight = imageAcceptedHeight;
            return this;
        }

        public Builder imageAcceptedWidth(int imageAcceptedWidth) {
            this.imageAcceptedWidth = imageAcceptedWidth;
            return this;
        }

        public Builder adPlcId(String adPlcId) {
            this.adPlcId = adPlcId;
            return this;
        }

        public TDAdSlot build() {
            TDAdSlot slot = new TDAdSlot();
            slot.setAdCount(adCount);
            slot.setImageAcceptedWidth(imageAcceptedWidth);
            slot.setImageAcceptedHeight(imageAcceptedHeight);
            slot.setAdPlcId(adPlcId);
            return slot;
        }
    }
}
