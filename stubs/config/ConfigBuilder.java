// Stand-in for the ad SDK's request configuration builder.
package config;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a session type, owner and entries under a fixed policy.
 */
public final class ConfigBuilder {
    public int sessionType = -1;
    public Object owner;
    public final List entries = new ArrayList();
    public final int policy;

    public ConfigBuilder(int policy, boolean unused) {
        this.policy = policy;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
