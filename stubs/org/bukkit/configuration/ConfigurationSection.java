// Stand-in for the game server's API: values by dotted path, else from the defaults.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfigurationSection {
    private final Map<?, ?> data;
    private final ConfigurationSection defaults;

    public ConfigurationSection(Map<?, ?> data, ConfigurationSection defaults) {
        this.data = data;
        this.defaults = defaults;
    }

    private Object get(String path) {
        Object value = data;
        for (String key : path.split("\\."))
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        // Every element, even null or nested, becomes text here; Bukkit keeps only strings and
        // primitive wrappers.
        if (get(path) instanceof List<?> values)
            for (Object value : values) list.add(String.valueOf(value));
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> map
                ? new ConfigurationSection(map, defaults == null ? null : defaults.getConfigurationSection(path))
                : null;
    }
}
