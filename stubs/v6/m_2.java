// Stand-in for a callable of Google measurement's script interpreter: a calls it with arguments.
package v6;

import java.util.List;

import d5.p_2;

public interface m_2 {
    n_2 a(p_2 interpreter, List<n_2> arguments);
}
