/*
 * Carries the logged-in user's id, name and head value together with a remaining count and an
 * expiry time. Gson builds it from server replies, and DataCollectionCenter stores it as JSON.
 */
package com.example.guagua.mode;

public class User
{
    private int dbid;
    private String name;
    private String head;

    /**
     * Both fields start at zero and change only through their setters or when Gson fills them from
     * JSON.
     */
    private int remaind_times = 0;
    private long expiration_time = 0;

    public User(int dbid, String name, String head)
    {
        this.dbid = dbid;
        this.name = name;
        this.head = head;
    }

    public int getDbid() {
        return dbid;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public void setRemaind_times(int remaind_times) {
        this.remaind_times = remaind_times;
    }

    public void setExpiration_time(long expiration_time) {
        this.expiration_time = expiration_time;
    }

    public int getRemaind_times() {
        return remaind_times;
    }

    public long getExpiration_time() {
        return expiration_time;
    }
}
