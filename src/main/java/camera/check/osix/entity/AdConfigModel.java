package camera.check.osix.entity;

import java.util.Map;

/**
 * Answer of api/queryConfigByKey, filled by Gson from
 * {"code":200,"closeAd":-1,"vacation":0,"obj":{...}}.
 */
public class AdConfigModel {
    private int code;
    /**
     * -1 means the server sent no closeAd, so LauncherActivity's "closeAd != -1" rule stays out of
     * the decision. Gson keeps this value when the field is absent, since it builds the object
     * through the no-arg constructor.
     */
    private int closeAd = -1;
    private int vacation;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    public Map<String, String> getObj() {
        return obj;
    }
}
