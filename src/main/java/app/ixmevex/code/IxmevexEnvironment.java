/*
 * Derives one environment's connection settings from an Environment constant: a hex code, an X.509
 * public key spec and a service URL. The constructor rejects constants missing from the
 * environments list. PROD gets its own code and key, while all test environments share a second
 * pair. Each environment has its own URL.
 */
package app.ixmevex.code;

import app.collection.CollectionFactory;

import app.debug.DebugLog;

import app.runtime.RuntimeSupport;

import android.util.Base64;

import java.security.spec.X509EncodedKeySpec;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class IxmevexEnvironment {
    /**
     * Membership in this list is what the constructor checks, so an enum constant left out of it
     * cannot be used.
     */
    public static final List environments = CollectionFactory.listOf(new Environment[]{
            Environment.PROD, Environment.TEST1, Environment.TEST3, Environment.TEST4, Environment.TEST12,
            Environment.TEST22, Environment.TESTNIF
    });

    /**
     * 0x1301 for PROD and 0x2101 for every other environment.
     */
    public final int hexCode;
    /**
     * Holds the DER bytes decoded from Base64; the bytes are parsed only when a KeyFactory turns
     * the spec into a key.
     */
    public final X509EncodedKeySpec publicKey;
    public final String serviceUrl;

    public IxmevexEnvironment(Environment environment) {
        RuntimeSupport.checkParameterNotNull("environment", environment);

        // For example, a constant absent from the list throws IllegalArgumentException here,
        // before any field is assigned.
        if (!environments.contains(environment)) {
            throw new IllegalArgumentException(("Unknown environment: " + environment).toString());
        }

        DebugLog.d("IxmevexEnvironment", "Creating environment: " + environment);

        // For example, TEST3 and TESTNIF both get 0x2101.
        hexCode = Environment.PROD == environment ? 0x1301 : 0x2101;

        this.publicKey = Environment.PROD == environment
                ? new X509EncodedKeySpec(Base64.decode(
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCRES+66n83bbLG9kTtI7v9BhPT\n"
                        + "58x6SBRb61Lj5HXDmns++SERe3s2rQehP0Q2Rcl9KFe9cXeE3MRMVX1NDNuuHNa7\n"
                        + "30L3OrI9hqCcb6NyrDJYJzhIRkPqFLxhObwEwjU4+CExRW1yHbRkygxFok3N3vtT\n"
                        + "z6ZhlhpKzekFIIU7HwIDAQAB",
                Base64.DEFAULT
                )) : new X509EncodedKeySpec(Base64.decode(
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0q8Sc66RM4VNdVZsoeAk\n"
                    + "2Vr2T4Mkyv0BYOnMVHBW0X7YIzzDickemirpVfvfu1eDYE5ZRbRRHHDNbv5ia0Uz\n"
                    + "MgN/A2/3h3yb+RL5RmhDXmwkQDNK6al8gjjbQ44XpkuYRSwStffIGTIlJVxdEsIY\n"
                    + "hIQF1plvf5aqHrWJH5YAwJhQFm1Qj1MxkTPmvNkLmy6JVLNUMpgq00ChDjsOTVo/\n"
                    + "6nA2ntvo1x5Va+FGfQQccRdOtFw1hrac1Yf17RBYH6WHS3bvRj2qgYfKefKuZ1Vf\n"
                    + "lJppgp2Xz83/+8jwcD4cP5B9vqb1FuxRYVP8DuiUKiC57AGpLpHpVX4WHcySsvXU\n"
                    + "hwIDAQAB",
                Base64.DEFAULT
                ));

        // Each listed constant has its own case. The default branch is reached only by a constant
        // that passes the list check but has no case, and it throws rather than leave serviceUrl
        // unset.
        switch (environment) {
            case PROD: {
                serviceUrl = "https://ips.prod.codeservice.example/mips-mimebex/service";
                break;
            }
            case TEST1: {
                serviceUrl = "https://ips.test1.codeservice.example/mips-mimebex/service";
                break;
            }
            case TEST3: {
                serviceUrl = "https://ips.test3.codeservice.example/mips-mimebex/service";
                break;
            }
            case TEST4: {
                serviceUrl = "https://ips.test4.codeservice.example/mips-mimebex/service";
                break;
            }
            case TEST12: {
                serviceUrl = "https://www.test12.codeservice.example/mips-mimebex/service";
                break;
            }
            case TEST22: {
                serviceUrl = "https://ips.test22.codeservice.example/mips-mimebex/service";
                break;
            }
            case TESTNIF: {
                serviceUrl = "https://ips.testnif.codeservice.example/mips-mimebex/service";
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
