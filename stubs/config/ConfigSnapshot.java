// Stand-in for the ad SDK's request configuration: session type, owner, entries and policy.
package config;

import java.util.ArrayList;

public final class ConfigSnapshot {
    public final int sessionType;
    public final String owner;
    public final ArrayList entries;
    public final int policy;

    public ConfigSnapshot(int sessionType, String owner, ArrayList entries, int policy) {
        this.sessionType = sessionType;
        this.owner = owner;
        this.entries = entries;
        this.policy = policy;
    }
}
