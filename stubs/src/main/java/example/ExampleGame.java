// An example that plays the game's part on the stand-ins and runs the mod: not the game, not part of the mod.
package example;

import com.sollalin.worldplusmod12111mod.sollalin;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.VanillaGameEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerSetSpawnEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.lwjgl.glfw.GLFW;

/** Boots the mod as the loader does, sets up a singleplayer world, and runs commands from standard input. */
public final class ExampleGame {
    public final Minecraft mc = Minecraft.getInstance();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final LayeredDraw layers = new LayeredDraw();
    public final ServerLevel level = new ServerLevel(Level.OVERWORLD, 12345L);
    public final MinecraftServer server = new MinecraftServer();
    public final Entity player;
    public final ServerPlayer serverPlayer;

    public ExampleGame() {
        FMLEnvironment.dist = Dist.CLIENT;
        new sollalin();
        RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent(keyMappings));
        AddGuiOverlayLayersEvent.BUS.post(new AddGuiOverlayLayersEvent(layers));

        UUID id = new UUID(0L, 1L);
        player = new Entity(id);
        serverPlayer = new ServerPlayer(id);
        player.setPos(100.5, 64, -20.5);
        serverPlayer.setPos(100.5, 64, -20.5);
        server.levels.put(Level.OVERWORLD, level);
        server.getPlayerList().players.add(serverPlayer);
        level.getLightEngine().skyLight = 15;
        level.getBiomeManager().biome = new Holder<>(
                Optional.of(new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "plains"))), new Biome(0.8f));
        mc.level = level;
        mc.player = player;
        mc.singleplayerServer = server;
        mc.fps = 60;
        mc.mouseHandler.grabMouse();
        PlayerEvent.PlayerLoggedInEvent.BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
    }

    public static void main(String[] args) throws IOException {
        ExampleGame game = new ExampleGame();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(game.run(line));
        }
    }

    /** Runs one command and gives back what it prints. */
    public String run(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "" -> { }
                case "frame" -> { return frame(); }
                case "tick" -> {
                    for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                        // Only the client tick's Post phase is posted, whereas the game also posts
                        // a Pre phase each tick.
                        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
                    }
                }
                case "key" -> mc.keyboardHandler.keyPress(GLFW.GLFW_KEY_PERIOD, GLFW.GLFW_PRESS);
                case "press", "release" -> {
                    mc.mouseHandler.xpos = Double.parseDouble(w[1]);
                    mc.mouseHandler.ypos = Double.parseDouble(w[2]);
                    mc.mouseHandler.onButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, w[0].equals("press") ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE);
                }
                case "config" -> mc.setScreen(FMLJavaModLoadingContext.get()
                        .getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class).screenFunction().apply(mc, null));
                case "time" -> level.getLevelData().dayTime = Long.parseLong(w[1]);
                case "weather" -> {
                    if (!Set.of("clear", "rain", "thunder").contains(w[1])) return "weather is clear, rain or thunder\n";
                    level.raining = !w[1].equals("clear");
                    level.thundering = w[1].equals("thunder");
                }
                case "tp" -> {
                    player.setPos(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                    serverPlayer.setPos(player.getX(), player.getY(), player.getZ());
                }
                case "debug" -> mc.getDebugOverlay().show = !mc.getDebugOverlay().show;
                case "sleep" -> {
                    BlockPos head = pos(w);
                    level.blocks.put(head, bed(BedPart.HEAD));
                    // The foot always goes at x + 1 and the spawn is set with no sleep, whereas in
                    // the game the foot follows the bed's facing and the spawn is set on sleeping.
                    level.blocks.put(new BlockPos(head.getX() + 1, head.getY(), head.getZ()), bed(BedPart.FOOT));
                    serverPlayer.respawnConfig = new ServerPlayer.RespawnConfig(new LevelData.RespawnData(level.dimension(), head));
                    PlayerSetSpawnEvent.BUS.post(new PlayerSetSpawnEvent(serverPlayer, serverPlayer.respawnConfig));
                }
                case "break" -> {
                    BlockPos at = pos(w);
                    level.blocks.remove(at);
                    VanillaGameEvent.BUS.post(new VanillaGameEvent(level, GameEvent.BLOCK_DESTROY.value(), Vec3.atCenterOf(at)));
                }
                case "explode" -> {
                    BlockPos c = pos(w);
                    List<BlockPos> hit = new ArrayList<>();
                    // The blast hits a fixed 3 x 3 x 3 cube, while the game picks blocks by rays
                    // that depend on power and block resistance.
                    for (int dx = -1; dx <= 1; dx++)
                        for (int dy = -1; dy <= 1; dy++)
                            for (int dz = -1; dz <= 1; dz++) hit.add(new BlockPos(c.getX() + dx, c.getY() + dy, c.getZ() + dz));
                    ExplosionEvent.Detonate.BUS.post(new ExplosionEvent.Detonate(level, hit));
                    hit.forEach(level.blocks::remove);
                }
                case "respawn" -> PlayerEvent.PlayerRespawnEvent.BUS.post(new PlayerEvent.PlayerRespawnEvent(serverPlayer));
                default -> { return "unknown command: " + line + "\n"; }
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            return "missing or bad number: " + line + "\n";
        }
        return "";
    }

    /** Draws the open screen, or else the HUD layers, on a recording GuiGraphics. */
    public GuiGraphics draw() {
        GuiGraphics g = new GuiGraphics();
        // An open screen is drawn alone, while the game draws the HUD layers beneath it.
        if (mc.screen != null) {
            mc.screen.render(g, (int) mc.mouseHandler.xpos, (int) mc.mouseHandler.ypos, 0f);
        } else {
            layers.render(g, DeltaTracker.ZERO);
        }
        return g;
    }

    /** Lists each text drawn with its x and y. */
    public String frame() {
        StringBuilder out = new StringBuilder();
        for (GuiGraphics.Text t : draw().drawn) out.append(t.x()).append(' ').append(t.y()).append(' ').append(t.text()).append('\n');
        return out.append("screen: ").append(mc.screen != null ? "open" : "none")
                .append(", mouse: ").append(mc.mouseHandler.isMouseGrabbed() ? "grabbed" : "free").append('\n').toString();
    }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    private static BlockState bed(BedPart part) {
        return new BlockState(Set.of(BlockTags.BEDS), Map.of(BlockStateProperties.BED_PART, part));
    }
}
