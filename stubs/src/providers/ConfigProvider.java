// Stand-in for a third-party library internal (providers.ConfigProvider): only the members that
// support/EventLogger uses.
package providers;

import config.ConfigEntry;

public interface ConfigProvider {
    ConfigEntry getDefaultConfig();
}
