// Replacement for the privacy-policy dialog library: the European countries (EU, EEA, UK, Switzerland) by two-letter code.
package e.a.a.a;

public enum a {
    AT, BE, BG, HR, CY, CZ, DK, EE, FI, FR, DE, GR, HU, IE, IT, LV, LT, LU, MT, NL, PL, PT, RO, SK, SI, ES, SE,
    IS, LI, NO,
    GB,
    CH
}
