/*
 * Checks Unknown through reflection, since its factory and operations are reached that way. The
 * tests pin these rules: instances come only from valueOf or the three-double constructor, and
 * each other constructor and factory tried throws InternalException with one fixed message. They
 * also check that setters feed the private operations, and they fix equals, hashCode, toString and
 * the Direction order. The helpers method and run find and invoke members so each test can call
 * them directly.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.jdi.InternalException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import org.junit.jupiter.api.Test;

class UnknownTest {

  /**
   * Invokes a method or a constructor and strips the reflection wrapper, so assertThrows sees the
   * exception the member itself threw; target is ignored for constructors and is null for static
   * methods.
   */
  private static Object run(final Executable member, final Object target, final Object... args) throws Throwable {
    member.setAccessible(true);
    try {
      return member instanceof Method ? ((Method) member).invoke(target, args) : ((Constructor<?>) member).newInstance(args);
    } catch (final InvocationTargetException e) {
      throw e.getCause();
    }
  }

  private static Method method(final String name, final Class<?>... types) throws NoSuchMethodException {
    return Unknown.class.getDeclaredMethod(name, types);
  }

  /**
   * Because ratios is varargs, valueOf(7, 3, "x") passes an empty double array.
   */
  private static Unknown valueOf(final int a, final int b, final String c, final double... ratios) throws Throwable {
    return (Unknown) run(method("valueOf", int.class, int.class, String.class, double[].class), null, a, b, c, ratios);
  }

  @Test
  void makesInstancesOnlyWithNaNRatio() throws Throwable {
    final Unknown made = valueOf(7, 3, "x", 1.5);
    assertEquals(7, made.getA());
    assertEquals(3, made.getB());
    assertEquals("x", made.getC());
    // d comes out NaN whatever ratios are passed.
    assertTrue(Double.isNaN(made.getD()));

    final Constructor<Unknown> fromDoubles = Unknown.class.getDeclaredConstructor(double.class, double.class, double.class);
    // The expected values show the double constructor truncating toward zero: 2.7 gives 2, 3.9
    // gives 3, and -3.9 gives -3 rather than -4.
    final Unknown positive = (Unknown) run(fromDoubles, null, 2.7, 3.9, Double.NaN);
    assertEquals(2, positive.getA());
    assertEquals(3, positive.getB());
    assertEquals(-3, ((Unknown) run(fromDoubles, null, 0.0, -3.9, Double.NaN)).getB());
  }

  @Test
  void refusesEveryOtherWayIn() throws Exception {
    final Map<Executable, Object[]> ways = Map.of(Unknown.class.getDeclaredConstructor(), new Object[0],
        method("getInstance"), new Object[0], method("getNewInstance"), new Object[0],
        method("unknownOf", int.class), new Object[] {4}, method("getUnknown", String.class), new Object[] {"x"},
        Unknown.class.getDeclaredConstructor(double.class), new Object[] {1.0});
    // member.toString() is the failure message, so a failing assertion names the way in that did
    // not throw.
    ways.forEach((member, args) -> assertEquals("IT'S NOT ALLOWED TO USE THIS CONSTRUCTOR!",
        assertThrows(InternalException.class, () -> run(member, null, args)).getMessage(), member.toString()));
  }

  @Test
  void changedStateFeedsPrivateOperations() throws Throwable {
    final Unknown made = valueOf(7, 3, "x");
    made.setA(10);
    made.setC("y");
    // add is expected to return a plus b using the value set above: 10 + 3 = 13.
    assertEquals(13, run(method("add"), made));
    assertEquals("y", run(method("getString"), made));
    assertTrue(Double.isNaN((double) run(method("times", double.class), made, 2.0)));
  }

  @Test
  void equalityIgnoresNaNButNotFields() throws Throwable {
    final Unknown made = valueOf(7, 3, "x");
    // This instance differs from made only in its ratio argument, yet equality and equal hashes
    // are expected.
    final Unknown same = valueOf(7, 3, "x", 2.0);
    assertEquals(made, same);
    assertEquals(made.hashCode(), same.hashCode());
    assertNotEquals(made, valueOf(8, 3, "x"));
    assertNotEquals(made, valueOf(7, 3, "z"));
    assertNotEquals(made, null);
    assertNotEquals(made, "x");
  }

  @Test
  void toStringNamesAllFields() throws Throwable {
    assertEquals("Unknown, fields: a=7, b=3, c='x', d=NaN", valueOf(7, 3, "x", 1.5).toString());
  }

  @Test
  void directionsInOrder() {
    assertEquals("[LEFT, RIGHT, UP, DOWN]", Arrays.toString(Unknown.Direction.values()));
  }
}
