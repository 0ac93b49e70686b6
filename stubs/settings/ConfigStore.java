// Stand-in for the ad SDK's store of the global ad request configuration.
package settings;

import java.util.ArrayList;

import config.ConfigSnapshot;

public final class ConfigStore {
    public static ConfigStore instance;

    public final Object lock = new Object();
    public ConfigSnapshot config = new ConfigSnapshot(-1, null, new ArrayList(), 0);

    public static synchronized ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }
}
