// Stand-in for AutoConfig's marker type of a config class.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
