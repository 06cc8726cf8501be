package flags;

import settings.FlagDefaults;

/**
 * Supplies a flag whose current value is its default until it is overridden.
 */
public final class FlagSupplier {

    public static final FlagSupplier DEFAULT = new FlagSupplier(new Flag("default", Boolean.FALSE));

    private final Flag flag;

    public FlagSupplier(Flag flag) {
        this.flag = flag;
    }

    public Flag get() {
        return flag;
    }

    public static final class Flag {
        public final String name;
        public final Object defaultValue;
        private volatile Object override;

        /** Creates the flag and registers its default in FlagDefaults.values. */
        public Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
            FlagDefaults.values.add(defaultValue);
        }

        public Object currentValue() {
            Object value = override;
            return value != null ? value : defaultValue;
        }

        /** Sets the value currentValue() returns; null goes back to the default. */
        public void override(Object value) {
            override = value;
        }
    }
}
