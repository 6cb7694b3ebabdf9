// Stand-in for the dependency-injection runtime's factory type (a provider made by generated code).
package factories;

import providers.InstanceProvider;

public interface InstanceFactory<T> extends InstanceProvider<T> {
}
