package app.ixmevex.code;

/**
 * Every constant must also appear in IxmevexEnvironment.environments. Only PROD differs in code
 * and key.
 */
public enum Environment {
    PROD,
    TEST1,
    TEST3,
    TEST4,
    TEST12,
    TEST22,
    TESTNIF
}
