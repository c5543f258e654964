// Stands in for the Minecraft server: a console that acts for the last player to join.
package org.bukkit;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private Player player = new Player();
	private final CommandSender console = new CommandSender() {
	};
	private final List<Listener> listeners = new ArrayList<>();
	private final Path root;
	private Map<String, Map<String, String>> commands;
	private JavaPlugin plugin;

	public Server(Path root) {
		this.root = root;
	}

	/**
	 * Returns the server itself, unlike Bukkit, which returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, while Bukkit refuses a plugin that is not enabled and
	 * ties the handlers to it.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** Hands the event to each @EventHandler method whose parameter takes it. */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public void load(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, root.resolve("plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		String label = words[0].replaceFirst("^/", "");
		CommandSender sender = label.equals(words[0]) ? console : player;
		if (commands.containsKey(label)) {
			String usage = commands.get(label).get("usage");
			if (!plugin.onCommand(sender, new Command(label, usage), label, Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(usage.replace("<command>", label));
			}
		} else if (sender == console && label.matches("left|right")) {
			Location location = new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
			boolean left = label.equals("left");
			PlayerInteractEvent event = new PlayerInteractEvent(player, left ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, new Block(location));
			callEvent(event);
			if (left && !event.isCancelled()) {
				System.out.println("Player hits the block at" + line.trim().substring(4));
			}
		} else if (label.equals("hold")) {
			player.getInventory().setItemInHand(new ItemStack(Material.valueOf(words[1]), 1));
		} else if (label.equals("join")) {
			player = new Player();
		} else {
			System.out.println("Unknown command: " + line);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(Path.of("."));
		server.load(new URLClassLoader(new URL[] { Path.of(args[0]).toUri().toURL() }, Server.class.getClassLoader()));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			try {
				server.run(line);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}
}
