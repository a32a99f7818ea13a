package com.zero.eventtrigger.triggers;

/**
 * A behaviour registered as one object: the triggers keep their behaviours in sets, so registering
 * the same SingleBehavior again for an event adds nothing, and unregisterEvent removes it.
 */
public abstract class SingleBehavior extends BaseBehavior {
}
