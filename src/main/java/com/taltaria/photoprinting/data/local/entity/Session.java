package com.taltaria.photoprinting.data.local.entity;

/**
 * Row of the `size_cost_join` table. Accessor names are the ones its callers use.
 */
public class Session {
    private String id;
    private long sizeId;
    private String costKey;

    /**
     * The getters c, a and b return id, sizeId and costKey. Those fields are filled by
     * setRefreshToken, setExpiresAt and setAccessToken, in that order.
     */
    public String c() { return id; }
    public void setRefreshToken(String id) { this.id = id; }
    public long a() { return sizeId; }
    public void setExpiresAt(long sizeId) { this.sizeId = sizeId; }
    public String b() { return costKey; }
    public void setAccessToken(String costKey) { this.costKey = costKey; }
}
