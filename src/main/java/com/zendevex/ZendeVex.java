/*
 * Registers the mod's content with NeoForge and adds its admin command. Static deferred registers
 * hold these entries: three crusher blocks with their block entity types, block items and menus;
 * plain crank and wheel items; a creative tab; and one blade item per entry in
 * Config.LOADED_BLADES when the class loads. The constructor attaches those registers to the mod
 * bus and hooks setup and capability listeners there. It also subscribes the instance to the game
 * bus so that onRegisterCommands builds /crusher. The add and remove subcommands edit crusher
 * drops through Config, and reload reloads Config and pushes its JSON to every connected client.
 */
package com.zendevex;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;
import com.zendevex.block.ElectricCrusherBlock;
import com.zendevex.block.SkyCrusherBlock;
import com.zendevex.block.StoneCrusherBlock;
import com.zendevex.block.entity.ElectricCrusherBlockEntity;
import com.zendevex.block.entity.SkyCrusherBlockEntity;
import com.zendevex.block.entity.StoneCrusherBlockEntity;
import com.zendevex.inventory.ElectricCrusherMenu;
import com.zendevex.inventory.SkyCrusherMenu;
import com.zendevex.inventory.StoneCrusherMenu;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(ZendeVex.MODID)
public class ZendeVex {

    public static final String MODID = "zendevex";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each register only collects suppliers, and nothing is created until the register is attached
     * to the mod bus in the constructor and the matching registry event fires. Holders from these
     * registers must not be read with get() before then.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MODID);

    /**
     * noOcclusion stops the block from culling its neighbours' faces as a full cube would. The
     * three crushers share strength 1.5 and differ only in class, map colour and sound.
     */
    public static final DeferredBlock<Block> SKY_CRUSHER = BLOCKS.register("sky_crusher", () -> new SkyCrusherBlock(
        BlockBehaviour.Properties.of()
            .mapColor(MapColor.METAL)
            .strength(1.5F)
            .sound(SoundType.METAL)
            .noOcclusion()
    ));

    public static final DeferredBlock<Block> STONE_CRUSHER = BLOCKS.register("stone_crusher", () -> new StoneCrusherBlock(
        BlockBehaviour.Properties.of()
            .mapColor(MapColor.STONE)
            .strength(1.5F)
            .sound(SoundType.STONE)
            .noOcclusion()
    ));

    public static final DeferredBlock<Block> ELECTRIC_CRUSHER = BLOCKS.register("electric_crusher", () -> new ElectricCrusherBlock(
        BlockBehaviour.Properties.of()
            .mapColor(MapColor.METAL)
            .strength(1.5F)
            .sound(SoundType.METAL)
            .noOcclusion()
    ));

    /**
     * The supplier runs during block-entity-type registration, after blocks are registered, so
     * SKY_CRUSHER.get() resolves there. The type is valid only for that one block, and build(null)
     * supplies no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SkyCrusherBlockEntity>> SKY_CRUSHER_BE = BLOCK_ENTITY_TYPES.register("sky_crusher", () ->
            BlockEntityType.Builder.of(SkyCrusherBlockEntity::new, SKY_CRUSHER.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StoneCrusherBlockEntity>> STONE_CRUSHER_BE = BLOCK_ENTITY_TYPES.register("stone_crusher", () ->
            BlockEntityType.Builder.of(StoneCrusherBlockEntity::new, STONE_CRUSHER.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ElectricCrusherBlockEntity>> ELECTRIC_CRUSHER_BE = BLOCK_ENTITY_TYPES.register("electric_crusher", () ->
            BlockEntityType.Builder.of(ElectricCrusherBlockEntity::new, ELECTRIC_CRUSHER.get()).build(null));

    /**
     * Each block item uses the same id as its block and is tied to the DeferredBlock holder rather
     * than to an already built block.
     */
    public static final DeferredItem<BlockItem> SKY_CRUSHER_ITEM = ITEMS.registerSimpleBlockItem("sky_crusher", SKY_CRUSHER);
    public static final DeferredItem<BlockItem> STONE_CRUSHER_ITEM = ITEMS.registerSimpleBlockItem("stone_crusher", STONE_CRUSHER);
    public static final DeferredItem<BlockItem> ELECTRIC_CRUSHER_ITEM = ITEMS.registerSimpleBlockItem("electric_crusher", ELECTRIC_CRUSHER);

    /**
     * Plain items with no behaviour of their own here; they are listed in the creative tab below.
     */
    public static final DeferredItem<Item> CRANK = ITEMS.register("crank", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> CRUSHING_WHEEL = ITEMS.register("crushing_wheel", () -> new Item(new Item.Properties()));

    /**
     * Insertion-ordered, so the creative tab lists blades in the order Config.LOADED_BLADES yields
     * its keys. The static block fills it after this initializer and before the named blade
     * fields, because static initializers run in source order.
     */
    public static final java.util.Map<String, DeferredItem<Item>> BLADES = new java.util.LinkedHashMap<>();

    static {
        // This loop runs once, at class load, so Config.LOADED_BLADES must already be filled by
        // then; ids added to it later get no item from here.
        for (String id : Config.LOADED_BLADES.keySet()) {
            // Held in a final local so each supplier captures its own entry when the item is built
            // later, during item registration.
            final Config.BladeData bData = Config.LOADED_BLADES.get(id);
            DeferredItem<Item> item = ITEMS.register(id, () -> {
                Item.Properties props = new Item.Properties();
                // A durability of zero or less keeps the default properties, so the item is
                // undamageable and stackable. For example, durability 250 makes a single-item
                // stack that takes 250 damage before breaking.
                if (bData.durability > 0) {
                    props = props.durability(bData.durability);
                }
                return new BladeItem(props, bData.displayName);
            });
            BLADES.put(id, item);
        }
    }

    /**
     * Looked up by fixed id after the static block fills BLADES. Map.get returns null for any id
     * the config did not define, so these fields can be null.
     */
    public static DeferredItem<Item> WOODEN_BLADE = BLADES.get("wooden_blade");
    public static DeferredItem<Item> STONE_BLADE = BLADES.get("stone_blade");
    public static DeferredItem<Item> IRON_BLADE = BLADES.get("iron_blade");
    public static DeferredItem<Item> DIAMOND_BLADE = BLADES.get("diamond_blade");
    public static DeferredItem<Item> EMERALD_BLADE = BLADES.get("emerald_blade");
    public static DeferredItem<Item> NETHERITE_BLADE = BLADES.get("netherite_blade");
    public static DeferredItem<Item> STAR_BLADE = BLADES.get("star_blade");

    /**
     * The client builds the menu from the extra-data buffer, reading a block position first.
     * Whatever opens this menu on the server must therefore write the crusher's BlockPos as the
     * first value of that data, and the same holds for the two menus below.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<SkyCrusherMenu>> SKY_CRUSHER_MENU = MENUS.register("sky_crusher", () -> IMenuTypeExtension.create((windowId, inv, data) -> {
        BlockPos pos = data.readBlockPos();
        return new SkyCrusherMenu(windowId, inv, pos);
    }));

    public static final DeferredHolder<MenuType<?>, MenuType<StoneCrusherMenu>> STONE_CRUSHER_MENU = MENUS.register("stone_crusher", () -> IMenuTypeExtension.create((windowId, inv, data) -> {
        BlockPos pos = data.readBlockPos();
        return new StoneCrusherMenu(windowId, inv, pos);
    }));

    public static final DeferredHolder<MenuType<?>, MenuType<ElectricCrusherMenu>> ELECTRIC_CRUSHER_MENU = MENUS.register("electric_crusher", () -> IMenuTypeExtension.create((windowId, inv, data) -> {
        BlockPos pos = data.readBlockPos();
        return new ElectricCrusherMenu(windowId, inv, pos);
    }));

    /**
     * withTabsBefore places this tab after the vanilla combat tab. The icon is a supplier, so the
     * item is read only when the tab needs it, after registration.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CRUSHER_TAB = CREATIVE_MODE_TABS.register("crusher_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.zendevex"))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> SKY_CRUSHER_ITEM.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                output.accept(SKY_CRUSHER_ITEM.get());
                output.accept(STONE_CRUSHER_ITEM.get());
                output.accept(ELECTRIC_CRUSHER_ITEM.get());
                output.accept(CRANK.get());
                output.accept(CRUSHING_WHEEL.get());
                // Blades follow the fixed items in BLADES insertion order; the null check skips
                // any null map value.
                for (DeferredItem<Item> bladeItem : BLADES.values()) {
                    if (bladeItem != null) {
                        output.accept(bladeItem.get());
                    }
                }
            }).build());

    /**
     * FML calls this once with the mod bus and container. The registers must be attached here,
     * during construction, so their entries are registered when the registry events fire later.
     */
    public ZendeVex(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerCapabilities);

        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);
        MENUS.register(modEventBus);

        // Registers this instance on the game bus, where the @SubscribeEvent method
        // onRegisterCommands receives command registration. This is separate from the mod-bus
        // listeners added above.
        NeoForge.EVENT_BUS.register(this);

        // The COMMON config spec is loaded on both client and server.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM GEODES CRUSHER COMMON SETUP");
    }

    @net.neoforged.bus.api.SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        com.mojang.brigadier.CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Builds /crusher for sources with gamemaster permission. add takes an input item, a
        // chance that Brigadier limits to 0.0 through 1.0, and an optional output item; remove
        // takes an input and an optional output. Each form without an output reads the item from
        // the player's main hand instead, and the boolean passed to the handler tells which form
        // matched.
        dispatcher.register(Commands.literal("crusher")
                .requires(source -> source.hasPermission(Commands.LEVEL_GAMEMASTERS)) // Verifica se o usuário é operador.
                .then(Commands.literal("add")
                        .then(Commands.argument("input_item", ItemArgument.item(event.getBuildContext()))
                                // Tentativa 1: Sem argumento de saída, pega o item da mão
                                .then(Commands.argument("chance", DoubleArgumentType.doubleArg(0.0, 1.0))
                                        .executes(context -> addCrusherRecipe(context, false))
                                        // Tentativa 2: Com argumento de saída opcional
                                        .then(Commands.argument("output_item", ItemArgument.item(event.getBuildContext()))
                                                .executes(context -> addCrusherRecipe(context, true))
                                        )
                                )
                        )
                )
                .then(Commands.literal("remove")
                        // Tentativa 1: Sem argumento de saída, pega o item da mão
                        .then(Commands.argument("input_item", ItemArgument.item(event.getBuildContext()))
                                .executes(context -> removeCrusherRecipe(context, false))
                                // Tentativa 2: Com argumento de saída opcional
                                .then(Commands.argument("output_item", ItemArgument.item(event.getBuildContext()))
                                        .executes(context -> removeCrusherRecipe(context, true))
                                )
                        )
                )
                .then(Commands.literal("reload")
                        .executes(context -> {
                            // Both reloads finish before the JSON is read, so the packet sent
                            // below carries the reloaded values rather than the old ones.
                            Config.loadAllBlades();
                            Config.reloadCrusherConfig();

                            String crusherJson = Config.getCrusherConfigJson();
                            String bladesJson = Config.getBladesConfigJson();

                            // Sends both configs in one payload to every connected player so their
                            // clients match the server. Players who join later are not reached by
                            // this call.
                            PacketDistributor.sendToAllPlayers(com.zendevex.network.SyncConfigsPayload.fromStrings(crusherJson, bladesJson));

                            // The true flag broadcasts the feedback to other operators as well as
                            // to the caller.
                            context.getSource().sendSuccess(() -> Component.literal("ZendeVex configs reloaded and synced to all clients!"), true);
                            return 1;
                        })
                )
        );
    }

    /**
     * Returns 1 when Config accepts the drop and 0 otherwise. Only the item type is taken from the
     * arguments or the hand stack, so components and counts are ignored. With no output argument
     * and a source that is not a player, getPlayerOrException throws a CommandSyntaxException that
     * Brigadier reports as a command error.
     */
    private static int addCrusherRecipe(CommandContext<CommandSourceStack> context, boolean hasOutputArg) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        Item inputItem = ItemArgument.getItem(context, "input_item").getItem();
        double chance = DoubleArgumentType.getDouble(context, "chance");

        Item outputItem;

        if (hasOutputArg) {
            outputItem = ItemArgument.getItem(context, "output_item").getItem();
        } else {
            Player player = source.getPlayerOrException();
            ItemStack handStack = player.getMainHandItem();
            // An empty main hand gives no usable output item, so the command fails with a message
            // instead of registering air.
            if (handStack.isEmpty()) {
                source.sendFailure(Component.literal("§cVocê precisa segurar um item na mão ou especificar o item de saída."));
                return 0;
            }
            outputItem = handStack.getItem();
        }

        boolean success = Config.addCrusherOutput(inputItem, outputItem, chance);

        if (success) {
            net.minecraft.resources.ResourceLocation inRl = BuiltInRegistries.ITEM.getKey(inputItem);
            net.minecraft.resources.ResourceLocation outRl = BuiltInRegistries.ITEM.getKey(outputItem);
            // The chance is printed as a percentage with no decimals, rounded half up: 0.125
            // becomes 12.5 and shows as 13%. Both items are named by their registry keys.
            source.sendSuccess(() -> Component.literal(String.format("§aAdicionado drop: %s com %.0f%% de chance a partir de %s", outRl, chance * 100, inRl)), true);
            return 1;
        } else {
            source.sendFailure(Component.literal("§cErro ao adicionar receita."));
            return 0;
        }
    }

    /**
     * Mirrors addCrusherRecipe without a chance: the output comes from the argument or the main
     * hand, and the method returns 1 only when Config reports a drop removed for that input and
     * output pair.
     */
    private static int removeCrusherRecipe(CommandContext<CommandSourceStack> context, boolean hasOutputArg) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        Item inputItem = ItemArgument.getItem(context, "input_item").getItem();

        Item outputItem;

        if (hasOutputArg) {
            outputItem = ItemArgument.getItem(context, "output_item").getItem();
        } else {
            Player player = source.getPlayerOrException();
            ItemStack handStack = player.getMainHandItem();
            if (handStack.isEmpty()) {
                source.sendFailure(Component.literal("§cVocê precisa segurar um item na mão ou especificar o item de saída para remover."));
                return 0;
            }
            outputItem = handStack.getItem();
        }

        boolean success = Config.removeCrusherOutput(inputItem, outputItem);

        if (success) {
            net.minecraft.resources.ResourceLocation inRl = BuiltInRegistries.ITEM.getKey(inputItem);
            net.minecraft.resources.ResourceLocation outRl = BuiltInRegistries.ITEM.getKey(outputItem);
            source.sendSuccess(() -> Component.literal(String.format("§aRemovido drop %s do Triturador para a entrada %s", outRl, inRl)), true);
            return 1;
        } else {
            source.sendFailure(Component.literal("§cDrop não encontrado para remover."));
            return 0;
        }
    }

    /**
     * Exposes the crusher inventories to other blocks through capabilities. The side argument is
     * ignored, so every face and a null side get the same handler. The sky crusher exposes
     * getInventory, while the stone and electric crushers expose getExposedInventory, and only the
     * electric crusher also provides energy storage.
     */
    private void registerCapabilities(net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.BLOCK, SKY_CRUSHER_BE.get(), (blockEntity, side) -> blockEntity.getInventory());
        event.registerBlockEntity(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.BLOCK, STONE_CRUSHER_BE.get(), (blockEntity, side) -> blockEntity.getExposedInventory());
        event.registerBlockEntity(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.BLOCK, ELECTRIC_CRUSHER_BE.get(), (blockEntity, side) -> blockEntity.getExposedInventory());
        event.registerBlockEntity(net.neoforged.neoforge.capabilities.Capabilities.EnergyStorage.BLOCK, ELECTRIC_CRUSHER_BE.get(), (blockEntity, side) -> blockEntity.getEnergyStorage());
    }
}
