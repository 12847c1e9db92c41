// Stand-in for the game server's API: a YAML file over the bundled defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    public FileConfiguration(File file, InputStream defaults) throws IOException {
        super(file.exists() ? new Yaml().<Map<?, ?>>load(Files.readString(file.toPath())) : null,
                new ConfigurationSection(new Yaml().load(defaults), null));
    }

    public FileConfiguration options() { return this; }

    // Copying defaults matters only when the config is saved, which the plugin never does; a
    // missing value is read from the defaults either way.
    public FileConfiguration copyDefaults(boolean copy) { return this; }
}
