import com.sun.jdi.InternalException;

import java.util.Objects;

@SuppressWarnings({"UnusedReturnValue", "unused", "AccessOfSystemProperties"})
public final class Unknown {

  public static final int BB = 15;
  public static final double DD = 8.9;
  private int alpha;
  private final int beta;
  private String label;
  private final double ratio;

  private Unknown() {
    this(BB, DD);
  }

  private Unknown(final int beta) {
    this(beta, DD);
  }

  private Unknown(final String label) {
    this(9, DD);
    this.label = label;
  }

  private Unknown(final double ratio) {
    this(BB, ratio);
  }

  // Every other constructor delegates here, so this is the only place beta and ratio are set.
  // Construction completes only when ratio is NaN; otherwise InternalException is thrown. Because
  // ratio is final, every instance that gets built holds NaN.
  private Unknown(final int beta, final double ratio) {
    this.beta = beta;
    this.ratio = ratio;

    // Double.isNaN is needed because NaN == NaN is false. DD (8.9) fails this test, so delegations
    // that pass DD throw before their later field assignments run.
    if (!Double.isNaN(ratio)) {
      throw new InternalException("IT'S NOT ALLOWED TO USE THIS CONSTRUCTOR!");
    }
  }

  private Unknown(final int alpha, final int beta) {
    this(beta, DD);
    this.alpha = alpha;
  }

  private Unknown(final int alpha, final String label) {
    this(BB, DD);
    this.alpha = alpha;
    this.label = label;
  }

  private Unknown(final String label, final double ratio) {
    this(BB, ratio);
    this.label = label;
  }

  private Unknown(final int alpha, final int beta, final String label) {
    this(beta, DD);
    this.alpha = alpha;
    this.label = label;
  }

  private Unknown(final int beta, final String label, final double ratio) {
    this(beta, ratio);
    this.label = label;
  }

  private Unknown(final int alpha, final int beta, final String label, final double ratio) {
    this(beta, ratio);
    this.alpha = alpha;
    this.label = label;
  }

  private Unknown(final double alphaD, final double betaD, final double ratioD) {
    // The narrowing casts truncate toward zero, so 7.9 becomes 7 and -2.5 becomes -2. A NaN
    // argument casts to 0.
    this((int) betaD, ratioD);
    this.alpha = (int) alphaD;
  }

  private int add() {
    // int addition wraps on overflow: Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
    return this.alpha + this.beta;
  }

  private double times(final double factor) {
    // Since ratio is always NaN in a built instance, this returns NaN for any factor.
    return this.ratio * factor;
  }

  private String getString() {
    return this.label;
  }

  private static Unknown unknownOf(final int beta) {
    return new Unknown(beta);
  }

  private static Unknown getInstance() {
    return new Unknown();
  }

  private static Unknown valueOf(final int alpha,
                                 final int beta,
                                 final String label,
                                 final double... ratios) {
    // Passing Double.NaN as ratio satisfies the check in the two-argument constructor, so this
    // factory returns an instance.
    return new Unknown(alpha, beta, label, Double.NaN);
  }

  @SuppressWarnings("UnusedParameters")
  private static Unknown unknownOf(final int alpha, final int beta, final int... NN) {
    return new Unknown(alpha, beta);
  }

  private static Unknown getUnknown(final String label) {
    return new Unknown(label);
  }

  public int getA() {
    return alpha;
  }

  public void setA(final int a) {
    // Only alpha and label can change after construction; beta and ratio are fixed.
    this.alpha = a;
  }

  public int getB() {
    return this.beta;
  }

  public String getC() {
    return this.label;
  }

  public void setC(final String c) {
    this.label = c;
  }

  public double getD() {
    return this.ratio;
  }

  private static Unknown getNewInstance() {
    return new Unknown(4, 6.9);
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    final Unknown unknown = (Unknown) o;
    return getA() == unknown.getA() &&
           getB() == unknown.getB() &&
           Double.compare(unknown.getD(), getD()) == 0 &&
           Objects.equals(getC(), unknown.getC());
  }

  @Override
  public int hashCode() {
    // Hashes the same four values that equals compares, so equal objects get equal hash codes.
    return Objects.hash(getA(), getB(), getC(), getD());
  }

  @Override
  public String toString() {
    // An unset label prints as null inside the quotes.
    return "Unknown, fields: a=" + this.alpha + ", b=" + this.beta + ", c='" + this.label + '\'' + ", d=" + this.ratio;
  }

  @SuppressWarnings("unused")
  public enum Direction {
    LEFT, RIGHT, UP, DOWN
  }
}
