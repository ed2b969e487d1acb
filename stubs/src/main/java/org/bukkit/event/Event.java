// Bukkit stand-in.
package org.bukkit.event;

public abstract class Event {
    /**
     * Returns a fresh list on each call, whereas Bukkit leaves this abstract.
     */
    public HandlerList getHandlers() { return new HandlerList(); }
}
