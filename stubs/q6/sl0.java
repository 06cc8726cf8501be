// Stand-in for a Google Mobile Ads internal deserializer; the app code only builds it.
package q6;

public final class sl0 {
}
