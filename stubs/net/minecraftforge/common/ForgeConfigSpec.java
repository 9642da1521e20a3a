// Stand-in for Forge's config spec: ranged values read from the loaded TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedFileConfig config;

    // Sets each missing or out-of-range value to its default, writes the comments, and saves.
    public void setConfig(CommentedFileConfig config) {
        for (ConfigValue<?> value : values) {
            Object read = config.get(value.path);
            if (!(read instanceof Number number) || read.getClass() != value.defaultValue.getClass()
                    || number.doubleValue() < value.min || number.doubleValue() > value.max)
                config.set(value.path, value.defaultValue);
            // Writes only the builder's comment, while Forge also adds a range line to the comment
            // of a ranged value.
            config.setComment(value.path, value.comment);
        }
        config.save();
        this.config = config;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return define(new IntValue(), path, defaultValue, min, max);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return define(new DoubleValue(), path, defaultValue, min, max);
        }

        private <T, V extends ConfigValue<T>> V define(V value, String path, T defaultValue, double min, double max) {
            value.spec = spec;
            value.path = new ArrayList<>(currentPath);
            value.path.add(path);
            value.defaultValue = defaultValue;
            value.min = min;
            value.max = max;
            value.comment = comment;
            comment = null;
            spec.values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        List<String> path;
        T defaultValue;
        double min, max;
        String comment;

        public T get() {
            if (spec.config == null)
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return spec.config.get(path);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {}

    public static class DoubleValue extends ConfigValue<Double> {}
}
