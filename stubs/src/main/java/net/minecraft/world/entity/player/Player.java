// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import io.netty.buffer.*;
import java.util.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player {
    private final String name;
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    private int containerCounter;

    public Player(String name, Level level) {
        this.name = name;
        this.level = level;
    }

    public Level level() { return level; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getMainHandItem() { return inventory.getSelected(); }
    public Component getName() { return Component.literal(name); }

    // NeoForge's overload: the server builds the menu, the client builds its own from the BlockPos written to the buffer.
    public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
        // Ids count up without bound, unlike Minecraft, whose counter cycles from 1 to 100, and
        // which closes any open menu first.
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf(Unpooled.buffer());
        data.writeBlockPos(pos);
        MenuScreens.create(containerMenu.getType(), data, containerCounter, inventory, provider.getDisplayName());
        return OptionalInt.of(containerCounter);
    }
}
