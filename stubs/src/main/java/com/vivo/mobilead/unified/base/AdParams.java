// Stand-in for the vivo ad SDK.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;

    private AdParams(String positionId) { this.positionId = positionId; }

    public String getPositionId() { return positionId; }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) { this.positionId = positionId; }

        public AdParams build() { return new AdParams(positionId); }
    }
}
