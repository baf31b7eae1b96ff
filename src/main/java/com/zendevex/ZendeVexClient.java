package com.zendevex;

import com.zendevex.client.gui.ElectricCrusherScreen;
import com.zendevex.client.gui.SkyCrusherScreen;
import com.zendevex.client.gui.StoneCrusherScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Client-only entry point. It loads alongside ZendeVex on physical clients, so client-only
 * screen classes are never referenced on a dedicated server.
 */
@Mod(value = ZendeVex.MODID, dist = Dist.CLIENT)
public class ZendeVexClient {
    public ZendeVexClient(IEventBus modEventBus, ModContainer container) {

        // Uses NeoForge's generic config screen for the mod list.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);

        modEventBus.addListener(this::onClientSetup);
        modEventBus.addListener(this::registerScreens);
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        ZendeVex.LOGGER.info("HELLO FROM GEODES CRUSHER CLIENT SETUP");
    }

    /**
     * Each menu type registered in ZendeVex needs a matching screen here. Without it, opening
     * that crusher on the client shows no GUI.
     */
    private void registerScreens(RegisterMenuScreensEvent event) {
        event.register(ZendeVex.SKY_CRUSHER_MENU.get(), SkyCrusherScreen::new);
        event.register(ZendeVex.STONE_CRUSHER_MENU.get(), StoneCrusherScreen::new);
        event.register(ZendeVex.ELECTRIC_CRUSHER_MENU.get(), ElectricCrusherScreen::new);
    }
}
