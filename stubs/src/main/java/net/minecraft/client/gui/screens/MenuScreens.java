// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        SCREENS.put(type, factory);
    }

    public static <T extends AbstractContainerMenu> void create(MenuType<T> type, RegistryFriendlyByteBuf data, int containerId, Inventory inventory, Component title) {
        // An unregistered type fails on null; Minecraft logs a warning.
        ScreenConstructor<T, ?> factory = (ScreenConstructor<T, ?>) SCREENS.get(type);
        // Leaves the player's containerMenu unset, which Minecraft sets.
        Minecraft.getInstance().setScreen(factory.create(type.create(containerId, inventory, data), inventory, title));
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U create(T menu, Inventory inventory, Component title);
    }
}
