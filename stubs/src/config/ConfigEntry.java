// Stand-in for a third-party library internal (config.ConfigEntry): only the members that
// support/EventLogger uses.
package config;

public final class ConfigEntry {
}
