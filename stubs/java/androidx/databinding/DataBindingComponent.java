// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime). The generated
// form has a getter per binding-adapter class; this app declares no binding adapters, so it is
// empty.
package androidx.databinding;

public interface DataBindingComponent {
}
