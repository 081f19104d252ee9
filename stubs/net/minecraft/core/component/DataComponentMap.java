// Stand-in for Minecraft's component map, and a map-backed one for items.
package net.minecraft.core.component;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.*;

public interface DataComponentMap extends Iterable<TypedDataComponent<?>> {
    <T> T get(DataComponentType<? extends T> type);
    Set<DataComponentType<?>> keySet();
    default <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return has(type) ? get(type) : fallback; }
    default boolean has(DataComponentType<?> type) { return get(type) != null; }
    default int size() { return keySet().size(); }
    default boolean isEmpty() { return size() == 0; }
    default Stream<TypedDataComponent<?>> stream() { return keySet().stream().map(this::typed); }
    @Override default Iterator<TypedDataComponent<?>> iterator() { return stream().iterator(); }
    private <T> TypedDataComponent<T> typed(DataComponentType<T> type) { return new TypedDataComponent<>(type, get(type)); }

    default DataComponentMap filter(Predicate<DataComponentType<?>> predicate) {
        return new Simple(keySet().stream().filter(predicate).collect(Collectors.toMap(type -> type, type -> get(type))));
    }

    record Simple(Map<DataComponentType<?>, Object> components) implements DataComponentMap {
        @Override @SuppressWarnings("unchecked")
        public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
        @Override public Set<DataComponentType<?>> keySet() { return components.keySet(); }
    }
}
