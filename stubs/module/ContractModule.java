// Stand-in for the payment SDK's contract Dagger module.
package module;

public class ContractModule {
}
