/*
 * Holds one application entry from the server's app-info list. Gson fills the fields by name from
 * the JSON, and DataCollectionCenter scans a list of these entries by app name to decide on
 * version checks, feature flags and download links.
 */
package com.example.guagua.mode;

public class AppInfo
{
    private int id;
    private String appname;
    private String appinfo;
    private String apk;
    private String version;

    private int openrecharge;
    private int openregister;
    private int openapplink;
    private int applinkedid;

    /**
     * Numeric flags and ids start at zero, and the string fields stay null until Gson or the full
     * constructor sets them.
     */
    public AppInfo ()
    {
        id = 0;
        openrecharge = 0;
        openregister = 0;
        openapplink = 0;
        applinkedid = 0;
    }

    public int getId()
    {
        return id;
    }

    public String getAppname()
    {
        return appname;
    }

    public String getAppinfo()
    {
        return appinfo;
    }

    public String getApk()
    {
        return apk;
    }

    public String getVersion()
    {
        return version;
    }

    public int getApplinkedid()
    {
        return applinkedid;
    }

    /**
     * Returns the raw stored number rather than a boolean, so callers compare the value
     * themselves.
     */
    public int IsOpenrecharge()
    {
        return openrecharge;
    }

    public int IsOpenregister()
    {
        return openregister;
    }

    /**
     * Only the exact value 1 counts as open, so 0, 2 or any other number gives false.
     */
    public boolean IsOpenapplink()
    {
        return openapplink == 1;
    }

    public AppInfo(int id, String appname, String appinfo, String apk, String version, int openrecharge, int openregister, int openapplink, int applinkedid)
    {
        this.id = id;
        this.appname = appname;
        this.appinfo = appinfo;
        this.apk = apk;
        this.version = version;
        this.openrecharge = openrecharge;
        this.openregister = openregister;
        this.openapplink = openapplink;
        this.applinkedid = applinkedid;
    }
}
