// Stand-in for the payment SDK's contract module under an obfuscated name: it is module.ContractModule.
package bg;

public class a_2 extends module.ContractModule {
}
