/*
 * Polynomial over a Galois field, with coefficients stored highest degree first and leading zeros
 * stripped, so coefficients[0] is nonzero unless the polynomial is zero. Addition and subtraction
 * share one method, multiplyByMonomial shifts and scales, and divide uses both for long division,
 * returning quotient and remainder. All coefficient arithmetic goes through the field's multiply,
 * addOrSubtract and log and exp tables, and both operands must share the same field.
 */
package app;

final class Polynomial {
    final GaloisField field;
    /**
     * Highest-degree coefficient first, so the degree is length - 1.
     */
    final int[] coefficients;

    Polynomial(GaloisField galoisField, int[] values) {
        if (values.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = galoisField;
        int length = values.length;
        // A single coefficient, or an array already led by a nonzero value, is kept as given,
        // without copying.
        if (length <= 1 || values[0] != 0) {
            this.coefficients = values;
            return;
        }
        // strip leading zero coefficients
        int firstNonZero = 1;
        while (firstNonZero < length && values[firstNonZero] == 0) {
            firstNonZero++;
        }
        // For {0, 0, 3, 5}, firstNonZero is 2 and coefficients become {3, 5}.
        if (firstNonZero != length) {
            int newLength = length - firstNonZero;
            int[] trimmed = new int[newLength];
            this.coefficients = trimmed;
            System.arraycopy(values, firstNonZero, trimmed, 0, newLength);
            return;
        }
        // All zeros collapse to {0}, the zero polynomial.
        this.coefficients = new int[]{0};
    }

    private Polynomial addOrSubtract(Polynomial polynomial) {
        if (!this.field.equals(polynomial.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // The zero polynomial (leading 0) is the identity, so the other operand is returned as is.
        if ((this.coefficients[0] == 0 ? 1 : 0) != 0) {
            return polynomial;
        }
        if ((polynomial.coefficients[0] == 0 ? 1 : 0) != 0) {
            return this;
        }
        int[] larger = this.coefficients;
        int[] smaller = polynomial.coefficients;
        // Makes larger the longer array; equal lengths swap, which changes nothing.
        if (larger.length <= smaller.length) {
            int[] swap = larger;
            larger = smaller;
            smaller = swap;
        }
        int[] sums = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // High-order terms found only in the larger polynomial are copied unchanged: with lengths
        // 4 and 2, lengthDiff is 2, so indexes 0 and 1 copy and indexes 2 and 3 combine.
        System.arraycopy(larger, 0, sums, 0, lengthDiff);
        for (int index = lengthDiff; index < larger.length; index++) {
            sums[index] = GaloisField.addOrSubtract(smaller[index - lengthDiff], larger[index]);
        }
        // The constructor trims any leading zeros left when the top terms cancel.
        return new Polynomial(this.field, sums);
    }

    final Polynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.field.zero;
        }
        int length = this.coefficients.length;
        // The extra slots at the end stay 0, which multiplies by x^degree: {2, 1} with degree 2
        // and coefficient 3 gives {2·3, 1·3, 0, 0} using field products.
        int[] product = new int[degree + length];
        for (int index = 0; index < length; index++) {
            product[index] = this.field.multiply(this.coefficients[index], coefficient);
        }
        return new Polynomial(this.field, product);
    }

    final Polynomial[] divide(Polynomial polynomial) {
        if (!this.field.equals(polynomial.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if ((polynomial.coefficients[0] == 0 ? 1 : 0) != 0) {
            throw new IllegalArgumentException("Divide by 0");
        }
        Polynomial quotient = this.field.zero;
        int[] divisorCoefficients = polynomial.coefficients;
        int divisorDegree = divisorCoefficients.length - 1;
        // The index (length - 1) - degree is 0, so this is the divisor's leading coefficient.
        int leadingTerm = divisorCoefficients[(divisorCoefficients.length - 1) - divisorDegree];
        GaloisField galoisField = this.field;
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        // multiplicative inverse of the divisor's leading coefficient
        int inverseLeadingTerm = galoisField.expTable[(galoisField.size - galoisField.logTable[leadingTerm]) - 1];
        Polynomial remainder = this;
        while (true) {
            int remainderDegree = remainder.coefficients.length - 1;
            // Stops once the remainder's degree is below the divisor's or the remainder becomes
            // zero.
            if (remainderDegree < polynomial.coefficients.length - 1 || (remainder.coefficients[0] == 0 ? 1 : 0) != 0) {
                break;
            }
            int[] remainderCoefficients = remainder.coefficients;
            int degreeDifference = (remainderCoefficients.length - 1) - (polynomial.coefficients.length - 1);
            int topDegree = remainderCoefficients.length - 1;
            // The same index works out to 0, picking the remainder's leading coefficient; scaling
            // by the inverse makes the term's top coefficient equal to it.
            int scale = this.field.multiply(remainderCoefficients[(remainderCoefficients.length - 1) - topDegree], inverseLeadingTerm);
            Polynomial term = polynomial.multiplyByMonomial(degreeDifference, scale);
            GaloisField monomialField = this.field;
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            Polynomial monomial;
            if (scale == 0) {
                monomial = monomialField.zero;
            } else {
                // Monomial scale·x^degreeDifference: scale at index 0 and zeros after it.
                int[] monomialCoefficients = new int[degreeDifference + 1];
                monomialCoefficients[0] = scale;
                monomial = new Polynomial(monomialField, monomialCoefficients);
            }
            quotient = quotient.addOrSubtract(monomial);
            // Subtracting term cancels the remainder's leading coefficient, so its degree drops on
            // each pass and the loop ends.
            remainder = remainder.addOrSubtract(term);
        }
        return new Polynomial[]{quotient, remainder};
    }

    @Override public final String toString() {
        // The capacity guess allows 8 chars per degree; for a length-1 polynomial it is 0.
        StringBuilder builder = new StringBuilder(this.coefficients.length - 1 << 3);
        for (int degree = this.coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = this.coefficients[(this.coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    builder.append(" - ");
                    coefficient = -coefficient;
                } else if (builder.length() > 0) {
                    builder.append(" + ");
                }
                // A coefficient of 1 is printed only on the constant term; any other is printed
                // through its logarithm, as 1 for exponent 0 and a for exponent 1.
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int exponent = galoisField.logTable[coefficient];
                    if (exponent == 0) {
                        builder.append('1');
                    } else if (exponent == 1) {
                        builder.append('a');
                    } else {
                        builder.append("");
                        builder.append(exponent);
                    }
                }
                // Degree 0 adds no variable, and degree 1 prints x.
                if (degree != 0) {
                    if (degree == 1) {
                        builder.append('x');
                    } else {
                        builder.append("");
                        builder.append(degree);
                    }
                }
            }
        }
        return builder.toString();
    }
}
