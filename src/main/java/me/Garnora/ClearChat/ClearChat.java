/*
 * A chat-moderation plugin that keeps all of its state in the plugin config and reads it back on
 * each event. On enable it fills in config defaults and registers itself for events. Chat from
 * players who are neither op nor hold ChatClear.Bypass is echoed to the console, blocked while
 * chat is off, and scanned for whole words from a fixed list. A match costs a strike under
 * "Chat.Strikes.<uuid>", kicks the player at 0 and sets "Chat.Banned.<uuid>" at -1, and PlrJoin
 * then refuses that player. Every typed command is relayed to players whose "Spychat.Users.<uuid>"
 * flag is true, and /chat subcommands let staff toggle, clear, broadcast, strike, ban and reload.
 */
package me.Garnora.ClearChat;

import java.io.File;
import java.util.UUID;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One instance is both the plugin and its own listener, because onEnable passes this object as
 * both the listener and the owning plugin.
 */
public class ClearChat extends JavaPlugin implements Listener {

	//verboten wörter
	private String ModCont[] = {
			"ficken", "sex", "arschloch", "wixer", "arsch", "titten", "fresse", "huso", "ez", "Huhrensohn", "Hurensohn", "Huhre", "Hure", "Pedo", "wixen", "lappen", "lappenkorn",
			"noob", "schwarz", "neger", "sampleplayer", "sack", "sackfresse", "vagiena", "vagina", "muschi", "mushi", "fick mich", "fickmich", "pisser", "scheiße", "scheise", "scheisse"
		};
	//prefi für nachrichten
	private String prefix = "§7[§4Chat§7-§6Clear§7]§6 ";
	//für plugin reload. darf man erst connecten wenn config bereit ist
	private boolean CanJoin = true;
	//chat aktiviert?
	public static boolean ChatEnabled = true;
	public static Main i;
	File configf;
	public static FileConfiguration config;
	//um getter zu haben
	public static boolean getChat() {
		// onChat reads the flag through this getter, while the on/off subcommands and initConfig
		// write the static field directly.
		return ChatEnabled;
	}
	//konsole für nachrichten
	private ConsoleCommandSender Cs = getServer().getConsoleSender();

	/**
	 * initConfig runs first so that prefix already holds the configured Chat.Prefix when the
	 * console lines below are sent.
	 */
	public void onEnable() {
		//lädt konfig
		initConfig();
		//registriert die events
		getServer().getPluginManager().registerEvents(this, this);
		//sendet nachricht an konsole
		Cs.sendMessage(prefix + "Plugin aktiviert!");
		//sendet nachricht an konsole
		Cs.sendMessage(prefix + "Bitt nur spezifischen Leuten Permissions geben!");
		//sendet nachricht an konsole
		Cs.sendMessage(prefix+ "Premissions sind in einer .yml abgespeichert. Nicht ändern nur kopieren!");
	}

	public void onDisable() {
		Cs.sendMessage(prefix+ "Plugin abgeschaltet");
	}   
	
	/**
	 * CanJoin stays false until the end of this method, so PlrJoin kicks anyone who connects in
	 * between. reloadConfig rereads the file from disk and drops any in-memory change that was not
	 * saved.
	 */
	private void initConfig() {
		//Darf keiner Connecten bis config bereit
		CanJoin = false;
		
		reloadConfig();
		
		getConfig().addDefault("Chat.Prefix", "§7[§4Chat§7-§6Clear§7]§6 ");
		
		getConfig().addDefault("Chat.Moderated", null);
		
		getConfig().addDefault("Chat.EnableOnStart", true);
		
		getConfig().addDefault("Chat.Banned", null);
		
		getConfig().addDefault("Chat.Moderated", null);
		
		getConfig().addDefault("Chat.Strikes", null);
		
		getConfig().addDefault("Spychat.Message", "%Name% : %message%");
		
		getConfig().addDefault("Spychat.Prefix", "§6[§bSpychat§6]§3 ");
		
		getConfig().addDefault("Spychat.Users", null);
		
		saveConfig();
		
		// With copyDefaults on, later saves write every added default into the file, while the
		// save just above does not carry them. Each following addDefault therefore becomes
		// persistent only at the next saveConfig.
		getConfig().options().copyDefaults(true);
		
		//erstelt strikes für player im server wenn nicht für jeden player	
		for(Player p : getServer().getOnlinePlayers()) {
			// get also returns added defaults, so a player gets the starting count of 3 only when
			// neither the file nor an earlier default has an entry. Three offences take the count
			// 3 to 2 to 1 to 0, and a fourth takes it to -1.
			if(getConfig().get("Chat.Strikes." + p.getUniqueId()) == null)
			{
				getConfig().addDefault("Chat.Strikes." + p.getUniqueId(), 3);
				saveConfig();
				getConfig().options().copyDefaults(true);
			}		
			// Holders of this permission get a false spy flag only as a default, so an existing
			// true value in the file is kept.
			if(p.hasPermission("ChatClear.Spychat"))
			{
				getConfig().addDefault("Spychat.Users." + p.getUniqueId(), false);
			}
			saveConfig();
			getConfig().options().copyDefaults(true);
		}
		
		saveConfig();
		
		getConfig().options().copyDefaults(true);
		
		// This runs on every initConfig, including /chat reload, so a reload replaces any on/off
		// toggle with the Chat.EnableOnStart value.
		ChatEnabled = getConfig().getBoolean("Chat.EnableOnStart");
		
		//zur bequemlichkeit. um Prefix nicht immer aus config auszulesen
		prefix = getConfig().getString("Chat.Prefix");
		
		Cs.sendMessage(prefix + "Config geladen und bereit!");
		
		//darf man joinen
		CanJoin = true;
		
	}
	
	/**
	 * Fires for every command a player types, including /chat itself. getBoolean gives false for a
	 * missing key, so players without a spy entry are skipped. Example: with format "%Name% :
	 * %message%", player X typing "/chat clear" makes each spy receive the spy prefix plus "X :
	 * /chat clear".
	 */
	@EventHandler	
	private void onCommand(PlayerCommandPreprocessEvent e) {
		int plrsGotMsg = 0;
		String n = e.getPlayer().getName();
		String m = e.getMessage();
		for(Player p : Bukkit.getOnlinePlayers()) {
			boolean spys = getConfig().getBoolean("Spychat.Users." + p.getUniqueId());
			if(!spys) {continue;}
			// The format is reread from config for each recipient, and String.replace swaps the
			// placeholders literally, so regex characters in the name or message have no special
			// meaning.
			String f = getConfig().getString("Spychat.Prefix") + getConfig().getString("Spychat.Message");
			f = f.replace("%Name%", n);
			f = f.replace("%message%", m);
			p.sendMessage(f);
			plrsGotMsg += 1;
		}
		// The console gets the count even when it is zero, once per typed command.
		Cs.sendMessage(getConfig().getString("Spychat.Prefix") + plrsGotMsg + " Spieler haben den Cmd erhalten!");
	}
	
	@EventHandler
	public void onChat(PlayerChatEvent e) {
		// A player with this exact name is kicked and silenced, and this check runs before the op
		// and permission checks.
		if(e.getPlayer().getName().equals("SamplePlayer")) {
			e.setCancelled(true);
			e.getPlayer().kickPlayer(prefix + "Du hast nicht die erlaubnis um zu schreiben!");
			return;
		}
		// Ops and ChatClear.Bypass holders skip everything below, including the console echo, the
		// chat-off block and the word filter.
		if(!e.getPlayer().isOp()) {
			if(!e.getPlayer().hasPermission("ChatClear.Bypass")) {
						
				//sendet nachricht die jeder plr schreibt an konsole
				Cs.sendMessage(prefix + e.getMessage());
				
				//chat aus: nachricht abbrechen
				if(!getChat()) {e.setCancelled(true); e.getPlayer().sendMessage(prefix + "Der Chat ist ausgeschaltet!"); return;}
				
				//prüft jedes verbotene wort
				for(int i = 0; i<ModCont.length; i++) {
					
					//msg to lowercase
					String msg = e.getMessage().toLowerCase();
					
					//wenn msg das ganze wort [i] enthält
					if(Pattern.compile("(?U)\\b" + Pattern.quote(ModCont[i].toLowerCase()) + "\\b").matcher(msg).find()) {
	
						//wenn strikes vorhanden
						if(getConfig().get("Chat.Strikes." + e.getPlayer().getUniqueId()) != null) {
							// Reached only on a whole-word match: (?U) makes \b Unicode-aware, so
							// "sex" matches in "no sex" but not in "sexy". The decremented count
							// decides the outcome: 3 to 2 or 2 to 1 only warns, 1 to 0 kicks, 0 to
							// -1 kicks and stores the ban flag.
							int Str = getConfig().getInt("Chat.Strikes." + e.getPlayer().getUniqueId());
							Str -= 1;
							//wenn str == 0
							if(Str == 0) {
								//kick plr
								e.getPlayer().kickPlayer(prefix + "Bitte achte auf deine Wortwahl!");
							}
							//wenn Str -1 ist
							if(Str == -1) {
								//kicke
								e.getPlayer().kickPlayer(prefix + "Du wurdest wegen unangemessenen Wörtern gebannt! Bitte melde dich bei einem Supporter!");
								//setze banned auf truth
								getConfig().set("Chat.Banned." + e.getPlayer().getUniqueId(), true);
								// The ban flag is saved at once, so it survives the player being
								// gone before the strike count is written below.
								saveConfig();
							}
							// The new count is stored even after a kick, so a rejoining player
							// starts one step closer to -1.
							getConfig().set("Chat.Strikes." + e.getPlayer().getUniqueId(), Str);
							//und save
							saveConfig();
						}else {getConfig().addDefault("Chat.Strikes." + e.getPlayer().getUniqueId(), 2); saveConfig();}
						//cancel event weil swear word
						String message = prefix + "Bitte achte auf deine Wortwahl! " + getConfig().getInt("Chat.Strikes." + e.getPlayer().getUniqueId());
						// The warning appends the count read back from config. A player with no
						// entry gets the default of 2 from the else branch, so they see "...
						// Wortwahl! 2".
						e.getPlayer().sendMessage(message);
						// The message is cancelled and the loop stops, so a message with several
						// listed words still costs one strike.
						e.setCancelled(true);
						//nur ein strike je nachricht
						break;
					}
				}
			}
		}
	}
	
	/**
	 * The banned check tests for a present key before reading it, so an entry set to false by
	 * unban lets the player in. The ban branch does not return, so the spy default and the console
	 * line still run for a kicked player.
	 */
	@EventHandler
	public void PlrJoin(PlayerJoinEvent e) {
		//während reload wird gekickt
		if(!CanJoin) {e.getPlayer().kickPlayer(prefix + "Das Plugin wird neu geladen! Versuche es später erneut."); return;}
		//wenn banned eintrag existiert
		if(getConfig().get("Chat.Banned." + e.getPlayer().getUniqueId()) != null)
		{
			//wenn banned == truth
			if(getConfig().getBoolean("Chat.Banned." + e.getPlayer().getUniqueId())) {
				//kicke
				e.getPlayer().kickPlayer(prefix + "Wegen geblockten Wörtern gebannt!");
			}
		}
		//wenn player perm für spy. warum weil sonst .users.uuid: null
		if(e.getPlayer().hasPermission("ChatClear.Spy")) {
			// addDefault rather than set, so a spy flag already set to true by /chat spychat on is
			// not overwritten.
			String path = "Spychat.Users." + e.getPlayer().getUniqueId();
			getConfig().addDefault(path, false);
			saveConfig();
		}
		//sendet an konsole dass plr join und UUID
		Cs.sendMessage(prefix + "Player joined! " +e.getPlayer().getName().toLowerCase()+" "+e.getPlayer().getUniqueId());
	}
	
	//command runner
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//bei "chat" command
		if(cmd.getName().equalsIgnoreCase("chat") || cmd.getName().equalsIgnoreCase("c")) {
			//wenn nicht perm
			if (!sender.hasPermission("ChatClear.General")) {
				// The subcommands check further permissions of their own after this one, except
				// info, reload and help.
				sender.sendMessage(prefix + "Fehlende Rechte: ChatClear.Chat"); 
				return true;				
			}
			//wenn length = 0 (chat)
			if(args.length == 0) {
				//zeigt hilfe seite 1
				sender.sendMessage(prefix + "0========>§2Help§6<==========0");
				// The same page-1 help text is also printed by "help" with no page and by "help
				// 1", so all three copies must be kept in step.
				sender.sendMessage("                    Seite 1            ");
				sender.sendMessage("§6/chat §b->  §cZeigt diese Hilfe an.  ");
				sender.sendMessage("§6/chat clear §b-> §cLeert den Chat    ");
				sender.sendMessage("§6/chat on/off    §b->§cDe-/Aktiviert den Chat.");
				sender.sendMessage("§6/chat broadcast §b->§cSchickt eine Nachricht an alle Spieler");
				sender.sendMessage("§6/chat broadcastv §b->§cSchickt eine Nachricht an alle Spieler");
				sender.sendMessage("§6Unterschied von broadcast ist, es zeigt deinen Namen!");
				sender.sendMessage("§6/chat help 2 für nachste Seite.");
				if(ChatEnabled) sender.sendMessage("§6Ist der Chat aktiv? - Ja! ");
				else sender.sendMessage("§6Ist der Chat aktiv? - Nein!");
				sender.sendMessage("§6=====================================");
				return true;
			}
			//length nicht 0
			else if(args.length >= 1) {
				//wenn info (chat info)
				if(args[0].equalsIgnoreCase("info")) {
					sender.sendMessage(prefix + "==============================");
					sender.sendMessage("§3Ein Plugin von§2 PluginAutor§3    ");
					sender.sendMessage("§3Danke fürs§c downloaden§3 ;)       ");
					sender.sendMessage("§6Version: §3" + getDescription().getVersion());
					sender.sendMessage(prefix + "==============================");
					return true;
				}
				//wenn reload oder rl 
				else if(args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")) {
					//ohne perm zuerst speichern
					if(sender.hasPermission("ChatClear.Rl")) {; }
					else {
						// Without ChatClear.Rl the in-memory config is written before reloading.
						// With it the save is skipped, so initConfig's reloadConfig takes whatever
						// the file holds and drops unsaved changes.
						saveConfig();
					}
					getConfig().options().copyDefaults(true);
					//lädt konfig neu
					initConfig();
					//kickt gebannte spieler
					for(Player p : Bukkit.getOnlinePlayers())
					{
						// After the reload, online players whose ban flag is true are kicked.
						// getBoolean gives false for a missing key.
						if(getConfig().getBoolean("Chat.Banned." + p.getUniqueId())) {
							p.kickPlayer(prefix +"Wegen beleidigung gebannt!");
						}
					}
					return true;
				}
				//wenn clear oder c
				else if(args[0].equalsIgnoreCase("clear") || args[0].equalsIgnoreCase("c")) {
					//wenn nicht perm
					if(!sender.hasPermission("ChatClear.Clear")) {
						sender.sendMessage(prefix + "Fehlende Rechte: ChatClear.clear"); 
						return true;
					}
					//100 leere zeilen
					for(int i = 0; i < 100; i++) {
						// 100 rounds of one empty line per online player push older chat out of
						// view. The console and other non-player senders get only the
						// confirmation.
						for(Player p : getServer().getOnlinePlayers()) {
							//sende leere nachricht
							p.sendMessage("");
						}
					}
					sender.sendMessage(prefix + "Chat erfolgreich geleert.");		
					return true;
				}
				//wenn on
				else if(args[0].equalsIgnoreCase("on")) {
					if(sender.hasPermission("ChatClear.Mode")) {
						
						sender.sendMessage(prefix + "Chat angeschaltet!");
						
						// The toggle lives only in the static field and is not saved, so the next
						// initConfig resets it from Chat.EnableOnStart.
						ChatEnabled = true;
						
						return true;
					}
					
					else
					{
						sender.sendMessage(prefix+ "Fehlende Rechte: ChatClear.Mode"); 
						
						return true;
					}
				}
				//wenn off
				else if(args[0].equalsIgnoreCase("off")) {
					if(sender.hasPermission("ChatClear.Mode")) {
						
						sender.sendMessage(prefix + "Chat ausgeschaltet");
						
						// Like "on", this is not saved to config.
						ChatEnabled = false;
						
						return true;
					}
					
					else
					{
						sender.sendMessage(prefix+ "Fehlende Rechte: ChatClear.Mode"); 
						
						return true;
					}
				}
				
				else if(args[0].equalsIgnoreCase("spychat") || args[0].equalsIgnoreCase("sc")) {
					//wenn kein spieler
					if(!(sender instanceof Player)) {sender.sendMessage("Du erfüllst nicht die mindestanforderungen."); return true;}
					//prüft ob args[1] existiert
					try {
						// args[1] is read only to raise ArrayIndexOutOfBoundsException when it is
						// missing and print usage. The same test appears in help, destrike,
						// strike, unban and ban.
						String s = args[1];
					}catch(ArrayIndexOutOfBoundsException error) {
						sender.sendMessage(prefix + "/chat spychat <on/off>");
						return true;
					}
					//wenn args[1] on oder off ist
					if(args[1].equalsIgnoreCase("on"))
					{
						//ohne perm kein spychat
						if(!sender.hasPermission("ChatClear.Spy")) {sender.sendMessage(prefix+"Fehlende Rechte: ChatClear.Spy"); return true;}
						// Turning spying on needs ChatClear.Spy, and the flag is written with set,
						// so it replaces the false default from join or initConfig.
						String path = "Spychat.Users." + ((Player)sender).getUniqueId();
						getConfig().set(path, true);
						saveConfig();
						getConfig().options().copyDefaults(true);
						// The reply joins the general prefix and the configured Spychat prefix.
						sender.sendMessage(prefix + " " + getConfig().getString("Spychat.Prefix") + " aktiviert!");
						return true;
					}else if(args[1].equalsIgnoreCase("off"))
					{
						// The off branch has no permission check, so any player sender can clear
						// their own spy flag.
						String path = "Spychat.Users." + ((Player)sender).getUniqueId();
						getConfig().set(path, false);
						saveConfig();
						getConfig().options().copyDefaults(true);
						sender.sendMessage(prefix + " " + getConfig().getString("Spychat.Prefix") + " deaktiviert!");
						return true;
					}
					//nichts von beide
					else {
						sender.sendMessage(prefix+"/chat spychat <on/off>");
						return true;
					}
				}
				
				//wenn help
				else if(args[0].equalsIgnoreCase("help")) {
					//ohne seite: seite 1 zeigen
					try {
						//args wird getested
						String s = args[1];
					}catch(ArrayIndexOutOfBoundsException error) {
						sender.sendMessage(prefix + "0========>§2Help§6<==========0");
						sender.sendMessage("                    Seite 1            ");
						sender.sendMessage("§6/chat §b->  §cZeigt diese Hilfe an.  ");
						sender.sendMessage("§6/chat clear §b-> §cLeert den Chat    ");
						sender.sendMessage("§6/chat on/off    §b->§cDe-/Aktiviert den Chat.");
						sender.sendMessage("§6/chat broadcast §b->§cSchickt eine Nachricht an alle Spieler");
						sender.sendMessage("§6/chat broadcastv §b->§cSchickt eine Nachricht an alle Spieler");
						sender.sendMessage("§6Unterschied von broadcast ist, es zeigt deinen Namen!");
						sender.sendMessage("§6/chat help 2 für nachste Seite.");
						if(ChatEnabled) sender.sendMessage("§6Ist der Chat aktiv? - Ja! ");
						else sender.sendMessage("§6Ist der Chat aktiv? - Nein!");
						sender.sendMessage("§6=====================================");
						return true;
					}
						//wenn args[1] 1 ist
						if(args[1].equalsIgnoreCase("1")) {
							sender.sendMessage(prefix + "0========>§2Help§6<==========0");
							sender.sendMessage("                    Seite 1            ");
							sender.sendMessage("§6/chat §b->  §cZeigt diese Hilfe an.  ");
							sender.sendMessage("§6/chat clear §b-> §cLeert den Chat    ");
							sender.sendMessage("§6/chat on/off    §b->§cDe-/Aktiviert den Chat.");
							sender.sendMessage("§6/chat broadcast §b->§cSchickt eine Nachricht an alle Spieler");
							sender.sendMessage("§6/chat broadcastv §b->§cSchickt eine Nachricht an alle Spieler");
							sender.sendMessage("§6Unterschied von broadcast ist, es zeigt deinen Namen!");
							sender.sendMessage("§6/chat help 2 für nachste Seite.");
							if(ChatEnabled) sender.sendMessage("§6Ist der Chat aktiv? - Ja! ");
							else sender.sendMessage("§6Ist der Chat aktiv? - Nein!");
							sender.sendMessage("§6=====================================");
							return true;
						}
						//wenn args[1] 2 ist
						else if(args[1].equalsIgnoreCase("2")) {
							// Only pages "1" and "2" are handled; any other page falls out of this
							// chain to the usage line at the end.
							sender.sendMessage(prefix + "0========>§2Help§6<==========0");
							sender.sendMessage("                    Seite "+args[1]);
							sender.sendMessage("§6/chat spychat <on/off> §b->§c aktiviert Spychat");
							sender.sendMessage("§6/chat ban §b-> §cBannt einen Spieler vom Server");
							sender.sendMessage("§6/chat unban §b->§c entbannt einen Spieler vom Server");
							sender.sendMessage("§6/chat strike §b->§c Gibt einem Spieler eine Verwarnung");
							sender.sendMessage("§6/chat destrike§b ->§c Entfernt einem Spieler eine Verwarnung");
							sender.sendMessage("§6/chat reload §b->§c Lädt Konfiguration neu");
							sender.sendMessage("§6=====================================");
							return true;
						}
					}
				//wenn broadcast oder bc
				else if(args[0].equalsIgnoreCase("broadcast") || args[0].equalsIgnoreCase("bc")) {
					//wenn nicht perm
					if(sender.hasPermission("ChatClear.Broadcast")) {;}
					else {
						sender.sendMessage(prefix+"Fehlende Rechte: ChatClear.Broadcast");
						return true;
					}
						if(args.length>=2) {
						//per plr
							for(Player p : getServer().getOnlinePlayers()) {
								// The message is rebuilt from args[1] onward with single spaces,
								// once per recipient. Example: "/chat bc hello world" sends prefix
								// + "[sender] hello world". Repeated spaces in the typed text
								// arrive as separate empty arguments or are lost, depending on how
								// the server splits them.
								String msg = args[1];
								for(int i = 2; i < args.length; i++) {
									msg += " " + args[i];
								}
								p.sendMessage(prefix + "[" + sender.getName() + "] " + msg);
							}
							return true;
						}
					sender.sendMessage(prefix+"Bitte gebe eine Nachricht an.");
					return true;
				}
				//wenn broadcastv oder bcv
				else if(args[0].equalsIgnoreCase("broadcastv") || args[0].equalsIgnoreCase("bcv")) {
					//wenn nicht perm
					if(sender.hasPermission("ChatClear.Broadcast")) {;}
					else {
						sender.sendMessage(prefix+"Fehlende Rechte: ChatClear.Broadcast");
						return true;
					}
						if(args.length>=2) {
							//per plr
							for(Player p : getServer().getOnlinePlayers()) {
								String msg = args[1];
								for(int i = 2; i < args.length; i++) {
									msg += " " + args[i];
								}
								// Unlike broadcast, this form leaves out the sender's name and
								// starts the line with "*".
								p.sendMessage("*" + prefix + msg);
							}
							return true;
						}
					sender.sendMessage(prefix+"Bitte gebe eine Nachricht an.");
					return true;
				}
				//wenn destrike oder uds
				else if(args[0].equalsIgnoreCase("destrike") || args[0].equalsIgnoreCase("uds")) {
					//wenn nicht perm
					if(sender.hasPermission("ChatClear.Destrike")) {;}
					else
					{
						sender.sendMessage(prefix+"Fehlende Rechte: ChatClear.Destrike");
						return true;
					}
					try {
					String s = args[1];
					}catch(ArrayIndexOutOfBoundsException error)
					{
						sender.sendMessage(prefix + "Bitte gebe einen Spielernamen an.");
						return true;
					}
					if(Bukkit.getPlayer(args[1]) != null)
					{
						// Bukkit.getPlayer looks up an online player, so destrike works only while
						// the target is connected.
						UUID UID = Bukkit.getPlayer(args[1]).getUniqueId();
						
						//strike zurückgeben, höchstens 3
						if(getConfig().get("Chat.Strikes." + UID) != null)
						{
							// One strike is given back and the count is capped at 3: 1 becomes 2,
							// 3 stays 3, and -1 becomes 0. The ban flag is not touched, so a
							// banned player stays banned.
							int Str = getConfig().getInt("Chat.Strikes." + UID);
							Str+=1;
							if(Str >= 3)
							{
								Str=3;
							}
							getConfig().set("Chat.Strikes." + UID, Str);
						}else {return true;}
						saveConfig();
						getConfig().options().copyDefaults(true);
						sender.sendMessage(prefix+"Spieler erfolgreich gedestriked!");
						return true;
					}else {sender.sendMessage(prefix+"Spieler ist nicht online."); return true;}}
				//wenn strike oder s
				else if(args[0].equalsIgnoreCase("strike") || args[0].equalsIgnoreCase("s")) {
					
					//wenn nicht perm
					if(sender.hasPermission("ChatClear.Strike")) {;}
					else
					{
						sender.sendMessage(prefix+"Fehlende Rechte: ChatClear.Strike");
						return true;
					}
					
					try {
					String s = args[1];
					}catch(ArrayIndexOutOfBoundsException error)
					{
						sender.sendMessage(prefix + "Bitte gebe einen Spielernamen an."); 
						return true;
					}

					if(Bukkit.getPlayer(args[1]) != null)
					{
						UUID UID = Bukkit.getPlayer(args[1]).getUniqueId();
						
						//bei -1 strikes wird gebannt
						if(getConfig().get("Chat.Strikes." + UID) != null)
						{
							// At -1 the player is banned and kicked, and the method returns before
							// the count is stored, so the file keeps 0. Unlike the chat filter,
							// reaching 0 here does not kick.
							int Str = getConfig().getInt("Chat.Strikes." + UID);
							Str-=1;
							if(Str == -1)
							{
								getConfig().set("Chat.Banned." + UID, true);
								Bukkit.getPlayer(UID).kickPlayer(prefix + "Du wurdest wegen beleidigung gebannt!");
								saveConfig();
								getConfig().options().copyDefaults(true);
								sender.sendMessage(prefix+"Spieler erfolgreich gestriked!");
								return true;
							}
							getConfig().set("Chat.Strikes." + UID, Str);
							saveConfig();
							getConfig().options().copyDefaults(true);
						
							sender.sendMessage(prefix+"Spieler erfolgreich gestriked!");
							return true;
						}
						else {
							// With no entry the first strike is recorded as a default of 2, which
							// the save after copyDefaults writes to the file.
							getConfig().addDefault("Chat.Strikes." + UID, 2);
							saveConfig();
							getConfig().options().copyDefaults(true);
							sender.sendMessage(prefix+"Spieler erfolgreich gestriked!");
							return true;}}
					else
					{
						sender.sendMessage(prefix+"Dieser Spieler ist nicht online");
						return true;
					}
				}
				//wenn unban oder ub
				else if(args[0].equalsIgnoreCase("unban") || args[0].equalsIgnoreCase("ub")) {

					//wenn nicht perm
					if(sender.hasPermission("ChatClear.Unban")) {;}
					else {
						sender.sendMessage(prefix+"Fehlende Rechte: ChatClear.Unban");
						return true;
					}
						try {
							String s = args[1];
						}catch(ArrayIndexOutOfBoundsException error) {
							sender.sendMessage(prefix+"Bitte geben einen Spielernamen an.");
							return true;
						}
						//wenn spieler existiert
						if(Bukkit.getOfflinePlayer(args[1])!= null) {
							//get uuid
							UUID UID = Bukkit.getOfflinePlayer(args[1]).getUniqueId();
							//ban exist
							if(getConfig().get("Chat.Banned." + UID) != null)
							{
								// The entry is reset to full strikes and the ban flag is set to
								// false rather than removed. PlrJoin finds the key present but
								// false and admits the player.
								getConfig().set("Chat.Strikes." + UID, 3);
								getConfig().set("Chat.Banned." + UID, false);
								saveConfig();
								getConfig().options().copyDefaults(true);
								sender.sendMessage(prefix+"Spieler entbannt!");
								return true;
							}
							//ban dont exist
							else {sender.sendMessage(prefix+"Spieler ist nicht gebannt!"); return true;}
						}
						//nicht existierende
						else {sender.sendMessage(prefix+"Spieler existiert nicht!"); return true;}
					}
				//wenn ban oder b
				else if(args[0].equalsIgnoreCase("ban") || args[0].equalsIgnoreCase("b")) {
					//wenn nicht perm
					if(sender.hasPermission("ChatClear.Ban")) {;}
					else
					{
						sender.sendMessage(prefix+"Fehlende Rechte: ChatClear.Ban");
						return true;
					}
					try {
					String s = args[1];}
					catch(ArrayIndexOutOfBoundsException error) {
						sender.sendMessage(prefix+"Bitte geben einen Spielernamen an.");
						return true;
					}
					if(Bukkit.getPlayer(args[1])!= null) {

						// The branch depends on whether the target already has a strike entry.
						// With an entry, only the ban flag changes; without one, the strike
						// default is set to -1 as well.
						if(getConfig().get("Chat.Strikes." + Bukkit.getPlayer(args[1]).getUniqueId()) != null)
						{
						getConfig().set("Chat.Banned." + Bukkit.getPlayer(args[1]).getUniqueId(), true);
						//grund angegeben?
						boolean hasReason = false;
						try {
							// Reading args[2] only decides whether a reason was given; the reason
							// text is built from all arguments from index 2 on.
							String reason = args[2];
							hasReason = true;
						}
						catch(ArrayIndexOutOfBoundsException error){
							hasReason = false;
						}
						if(hasReason) {
							// Each reason word is appended with a trailing space. Example: "/chat
							// ban X spam flood" kicks X with prefix + "spam flood ".
							String msg = prefix;
							for(int i = 2; i < args.length; i++) {
								msg += args[i] + " ";
							}
							Bukkit.getPlayer(args[1]).kickPlayer(msg);
							saveConfig();
							sender.sendMessage(prefix + args[1]+ " Erfolgreich gebannt!");
							return true;
						}
						else {
						Bukkit.getPlayer(args[1]).kickPlayer(prefix+ "Wegen beleidigung gebannt!");
						saveConfig();
						getConfig().options().copyDefaults(true);
						sender.sendMessage(prefix + args[1] + " Erfolgreich gebannt!"); return true;}}
						else {
							// A target with no strike entry is recorded as -1 strikes and banned
							// in one step.
							getConfig().addDefault("Chat.Strikes." + Bukkit.getPlayer(args[1]).getUniqueId(), -1);
							getConfig().set("Chat.Banned." + Bukkit.getPlayer(args[1]).getUniqueId(), true);
							Bukkit.getPlayer(args[1]).kickPlayer(prefix+ "Wegen beleidigung gebannt!");
							saveConfig();
							getConfig().options().copyDefaults(true);
							sender.sendMessage(prefix + args[1] + " Erfolgreich gebannt!"); return true;}}
					else {sender.sendMessage(prefix+"Spieler ist nicht online."); return true;}}
			}
			//unbekannter befehl
			sender.sendMessage(prefix + "'/chat' oder '/chat help' für Befehle.");
			// Reached by any unknown subcommand and by help pages other than 1 and 2.
			return true;
		}
		// Commands other than chat and c return false, which leaves the handling to the server.
		return false;
	}
}
