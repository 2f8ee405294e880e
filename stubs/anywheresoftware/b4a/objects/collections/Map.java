// Stand-in for B4A's Map.
package anywheresoftware.b4a.objects.collections;

public class Map {
}
