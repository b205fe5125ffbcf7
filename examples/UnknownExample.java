/*
 * Builds two instances through the private valueOf found by reflection, changes the second's
 * fields to match the first's, then prints both, whether they are equal and share a hash, one
 * Direction constant, and the message getInstance gives when it refuses to run.
 */
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Makes Unknown instances the one way the class allows: its private valueOf, through reflection.
public class UnknownExample {

  public static void main(final String[] args) throws Exception {
    final Method valueOf =
        Unknown.class.getDeclaredMethod("valueOf", int.class, int.class, String.class, double[].class);
    // setAccessible lets invoke reach the private valueOf; without it invoke throws
    // IllegalAccessException.
    valueOf.setAccessible(true);
    final Unknown first = (Unknown) valueOf.invoke(null, 7, 3, "x", new double[] {1.5});
    final Unknown second = (Unknown) valueOf.invoke(null, 1, 3, "y", new double[0]);
    second.setA(7);
    second.setC("x");
    System.out.println(first);
    System.out.println(second);
    System.out.println("equal: " + first.equals(second) + ", same hash: " + (first.hashCode() == second.hashCode()));
    System.out.println("direction: " + Unknown.Direction.UP);

    final Method getInstance = Unknown.class.getDeclaredMethod("getInstance");
    getInstance.setAccessible(true);
    try {
      getInstance.invoke(null);
    } catch (final InvocationTargetException e) {
      // Method.invoke wraps whatever getInstance throws in an InvocationTargetException, so the
      // refusal message is read from its cause.
      System.out.println("getInstance refused: " + e.getCause().getMessage());
    }
  }
}
