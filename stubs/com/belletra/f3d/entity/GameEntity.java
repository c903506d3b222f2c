// Stand-in for the f3d engine's game entity (the engine is not part of this code): the player's entity, empty.
package com.belletra.f3d.entity;

public class GameEntity
{
}
